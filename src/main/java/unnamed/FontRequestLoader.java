/*
 * load stores the callback under the lock and hands the work to the executor. fetchFontInfo
 * queries the provider for the row that matches the query and turns that row into a font URI and a
 * result code. cleanUp clears the callback under the same lock. The executor field must be set
 * before load is called.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the emoji font from its provider on the executor (MultiTaskRunnable kind 6).
 */
public final class FontRequestLoader {
    /**
     * Guards loaderCallback for both load and cleanUp.
     */
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;
    public ResultCallback loaderCallback;
    public final FontsContractHelper fontProvider;
    public final Context context;

    public FontRequestLoader(Context context, FontsContractHelper fontProvider) {
        this.context = context;
        this.fontProvider = fontProvider;
    }

    public final void load(ResultCallback callback) {
        synchronized (this.lock) {
            this.loaderCallback = callback;
        }
        this.executor.execute(new MultiTaskRunnable(6, this));
    }

    public final FontInfo fetchFontInfo() {
        // The base URI has the content scheme, the provider's authority and no path; the row and
        // file URIs are built from it.
        Uri uri = new Uri.Builder().scheme("content").authority(this.fontProvider.authority).build();
        // The selection and its one argument ask for rows whose query column equals the helper's
        // query string.
        Cursor cursor = this.context.getContentResolver().query(uri,
                new String[]{"_id", "file_id", "result_code"}, "query = ?",
                new String[]{this.fontProvider.query}, null);
        try {
            // A null cursor and an empty cursor fail the same way; the finally block still runs.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            int fileColumn = cursor.getColumnIndex("file_id");
            int codeColumn = cursor.getColumnIndex("result_code");
            // Without a file id the font is the provider's row itself.
            Uri fontUri = fileColumn == -1
                    ? ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex("_id")))
                    : ContentUris.withAppendedId(Uri.withAppendedPath(uri, "file"), cursor.getLong(fileColumn));
            // Only the first row is read.
            return new FontInfo(fontUri, codeColumn == -1 ? 0 : cursor.getInt(codeColumn));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final void cleanUp() {
        // Clearing under the same lock as load keeps the two writes ordered and visible to any
        // thread that holds the lock.
        synchronized (this.lock) {
            this.loaderCallback = null;
        }
    }
}
