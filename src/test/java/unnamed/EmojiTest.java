/*
 * Robolectric tests for emoji font loading. A fake content provider answers the font query with a
 * configurable result code and serves a hand-built font file. The tests check initialization, the
 * loader's failure messages and parsing of the font's metadata table. Static fields carry state
 * between the provider, which Robolectric instantiates itself, and the test methods.
 * installProvider must run before a load can reach the provider, since it registers the provider
 * and resets the counters.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.EmojiConsistency;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Set;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {
    /**
     * Static because FontProvider is built by Robolectric, so it cannot reach instance fields;
     * openFile serves whatever file this holds.
     */
    static File font;
    /**
     * Value of the result_code column in every query; a nonzero value makes the loader fail and
     * report that code.
     */
    static int resultCode;
    /**
     * Counts provider queries, so a test can tell how many loads actually reached the provider.
     */
    static int queries;

    /** Stands for the device's emoji font provider: one font, file id 7, serving the test's file. */
    public static class FontProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            queries++;
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "file_id", "result_code"});
            // Exactly one row: _id 1, file_id 7, and the current result code.
            cursor.addRow(new Object[]{1, 7, resultCode});
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    final Context context = RuntimeEnvironment.getApplication();
    Object outcome;
    /**
     * Stores either the loaded MessageChannel or the failure throwable in outcome, so each test
     * inspects a single field.
     */
    final ResultCallback callback = new ResultCallback() {
        public void onLoaded(MessageChannel repo) { outcome = repo; }
        public void onFailed(Throwable t) { outcome = t; }
    };

    // An sfnt whose table record (tag at 12) points at a 'meta' table at 28 with one data map;
    // the map's payload at 56 is little-endian: root offset 8 -> root at 64, vtable at 60, size 4.
    static File writeFont(int tables, String tableTag, String mapTag) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(68);
        // The 12-byte offset table: sfnt version, table count, then zero padding up to offset 12.
        b.putInt(0x10000).putShort((short) tables).putShort((short) 0).putInt(0);
        // The one table record at 12: tag, checksum 0, offset 28, length 40.
        b.putInt(tag(tableTag)).putInt(0).putInt(28).putInt(40);
        // meta header at 28: version 1, flags, reserved, a map count of 1, then the map's tag at
        // 44 and its offset 28 from the table start (28 + 28 = 56), with length 12.
        b.putInt(1).putInt(0).putInt(0).putInt(1).putInt(tag(mapTag)).putInt(28).putInt(12);
        // The int written at 64 is the root table's signed offset back to its vtable: 64 minus 4
        // gives 60.
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(8).putShort((short) 4).putShort((short) 4).putInt(4);
        File file = File.createTempFile("emoji", ".ttf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    /**
     * Packs a four-character ASCII tag big-endian into an int, the way sfnt stores tags.
     */
    static int tag(String s) {
        return ByteBuffer.wrap(s.getBytes()).getInt();
    }

    FontRequestLoader installProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "emoji.test";
        info.packageName = context.getPackageName();
        info.name = FontProvider.class.getName();
        // Registers the provider and makes the package manager answer the emoji font action with
        // it, so the font lookup finds a provider.
        Robolectric.buildContentProvider(FontProvider.class).create(info);
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.addOrUpdateProvider(info);
        packages.addIntentFilterForProvider(new ComponentName(context, FontProvider.class),
                new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
        // Reset on every install so counts and codes from an earlier test cannot leak into the
        // next checks.
        resultCode = 0;
        queries = 0;
        return ArrayBase.createFontConfig(context).loader;
    }

    void runInit() throws Exception {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        new EmojiInitTask(new HandlerHolder(null, context), callback, executor).run();
        // A core thread never times out by default, so termination here also shows that the init
        // path shut the executor down.
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    String loadFailure(FontRequestLoader loader) throws Exception {
        // A fresh executor for each call, because the previous one is shut down below and would
        // reject new tasks.
        loader.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        loader.load(callback);
        loader.executor.shutdown();
        assertTrue(loader.executor.awaitTermination(5, TimeUnit.SECONDS));
        // After reporting a failure, the loader is expected to have cleared its callback.
        assertNull(loader.loaderCallback);
        return ((Throwable) outcome).getMessage();
    }

    @Test
    public void initLoadsMetadataFromTheProvider() throws Exception {
        // With no provider registered, init fails with the not-available message.
        runInit();
        assertEquals("EmojiCompat font provider not available on this device.", ((Throwable) outcome).getMessage());
        installProvider();
        font = writeFont(1, "meta", "Emji");
        runInit();
        // With a provider and a valid font, init succeeds and the metadata root sits at offset 64.
        assertEquals(64, ((MessageChannel) outcome).metadata.position);
    }

    @Test
    public void loadFailures() throws Exception {
        FontRequestLoader loader = installProvider();
        font = writeFont(1, "meta", "Emji");
        // A nonzero result code is reported inside the failure message.
        resultCode = 3;
        assertEquals("fetchFonts result is not OK. (3)", loadFailure(loader));
        resultCode = 0;
        // Once the file is deleted, openFile throws, which produces the open failure.
        font.delete();
        assertEquals("Unable to open file.", loadFailure(loader));
        outcome = null;
        // With no callback, task 6 reports nothing and does not query, so the count stays at the
        // two failed loads.
        loader.loaderCallback = null;
        new MultiTaskRunnable(6, loader).run();
        assertNull(outcome);
        assertEquals(2, queries);
    }

    @Test
    public void readsEmojiMetadataTable() throws Exception {
        // The lowercase map tag is accepted too; the list is little-endian with its root at 64 and
        // a four-byte vtable at 60.
        MetadataList list = CompatUtils.readMetadata(map(writeFont(1, "meta", "emji")));
        assertEquals(ByteOrder.LITTLE_ENDIAN, list.buffer.order());
        assertEquals(64, list.position);
        assertEquals(60, list.vtableStart);
        assertEquals(4, list.vtableSize);
        // Each bad font differs in one way: a table not tagged meta, an unknown map tag, or a
        // table count of 101; all must fail with the same message.
        File[] bad = {writeFont(1, "head", "Emji"), writeFont(1, "meta", "abcd"), writeFont(101, "meta", "Emji")};
        for (File file : bad) {
            try {
                CompatUtils.readMetadata(map(file));
                fail();
            } catch (Exception e) {
                assertEquals("Cannot read metadata.", e.getMessage());
            }
        }
    }

    static MappedByteBuffer map(File file) throws Exception {
        // Maps the whole file read-only; the mapping stays usable after the channel closes.
        try (FileChannel channel = new FileInputStream(file).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
        }
    }

    @Test
    public void emojiConsistencySetIsThePlatforms() {
        // The helper must hand back the platform's own set object, not an equal copy.
        Set set = CompatUtils.getEmojiConsistencySet();
        // Robolectric's SDK 35 platform answers an empty set.
        assertSame(EmojiConsistency.getEmojiConsistencySet(), set);
        assertTrue(set.isEmpty());
    }
}
