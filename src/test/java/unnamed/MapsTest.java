/*
 * Tests several callbacks of ChannelHandler, each chosen by what its constructor receives: a
 * continuation, marker state, an array of view classes, or another handler wrapping a key-event
 * listener. Each test builds one handler around a target object, fires a single callback and
 * asserts on what the target recorded. The last test checks that CompatUtils' camera-update
 * factory accessor fails until its static field is set.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode lets Bitmap compress and decode run for real, so the PNG round trip below
 * checks actual pixel dimensions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapsTest {
    @Test
    public void snapshotResumesWithPngBytesOrFailure() {
        BitmapContinuation c = new BitmapContinuation();
        ChannelHandler h = new ChannelHandler(0, c);
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // A 3x2 snapshot must resume the continuation with PNG bytes that decode back to 3x2, and
        // the source bitmap must be recycled afterwards.
        h.onSnapshot(bitmap);
        byte[] png = (byte[]) c.result;
        Bitmap back = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        assertTrue(bitmap.isRecycled());
        // A null snapshot resumes with a ResultFailure whose PigeonError carries a fixed code and
        // message.
        h.onSnapshot(null);
        PigeonError e = (PigeonError) ((ResultFailure) c.result).exception;
        assertEquals("Snapshot failure", e.code);
        assertEquals("Unable to take snapshot", e.message);
    }

    @Test
    public void removedMarkerTellsListenerItsInfo() {
        MarkerState state = new MarkerState();
        MarkerKey key = new MarkerKey();
        MarkerInfo info = new MarkerInfo();
        state.markers.entries.put(key, info);
        ChannelHandler h = new ChannelHandler(0, state);
        // Without a listener the removal returns false and reports nothing; once a listener is set
        // it receives the exact info stored under the key, and the call still returns false.
        assertFalse(h.onEntryRemoved(key));
        state.listener = new MarkerListener();
        assertFalse(h.onEntryRemoved(key));
        assertSame(info, state.listener.info);
    }

    @Test
    public void matchesViewOfAnyListedClass() {
        Context context = RuntimeEnvironment.getApplication();
        // A view matches when it is an instance of any listed class; a plain View is neither
        // class, and an empty array matches nothing.
        ChannelHandler h = new ChannelHandler(0, new Class[]{TextView.class, ImageView.class});
        assertTrue(h.matchesView(new ImageView(context)));
        assertFalse(h.matchesView(new View(context)));
        assertFalse(new ChannelHandler(0, new Class[0]).matchesView(new ImageView(context)));
    }

    @Test
    public void keyEventReplyTellsWhetherHandled() throws Exception {
        KeyEventListener listener = new KeyEventListener();
        ChannelHandler h = new ChannelHandler(9, new ChannelHandler(0, listener));
        h.onReply(new JSONObject("{\"handled\":true}"));
        assertEquals(Boolean.TRUE, listener.handled);
        h.onReply(new JSONObject());
        assertEquals(Boolean.FALSE, listener.handled);
        // Clearing the field first makes the FALSE after a null reply prove that this call set it,
        // not the previous one.
        listener.handled = null;
        h.onReply(null);
        assertEquals(Boolean.FALSE, listener.handled);
    }

    @Test
    public void cameraUpdateFactoryOnceSet() {
        try {
            CompatUtils.getCameraUpdateFactory();
            fail();
        } catch (RuntimeException e) {
            assertEquals("CameraUpdateFactory is not initialized", e.getMessage());
        }
        CameraUpdateDelegate delegate = new CameraUpdateDelegate();
        CompatUtils.cameraUpdateFactory = delegate;
        try {
            assertSame(delegate, CompatUtils.getCameraUpdateFactory());
        } finally {
            CompatUtils.cameraUpdateFactory = null;
        }
    }
}
