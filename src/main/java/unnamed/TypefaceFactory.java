/*
 * Builds a Typeface from a content URI by copying the first font's bytes into a temporary file in
 * the cache directory and loading it from there. The file is then deleted whether loading worked
 * or not. checkNotNull is a small null guard that throws NullPointerException with the given
 * message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class TypefaceFactory {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Copies the first font's file to a temp file and builds the Typeface from it; null when the
     * file can't be read.
     */
    public final Typeface createFromFontInfo(Context context, FontInfo[] fonts) {
        File file = null;
        try {
            // The file exists before the stream opens, so the outer finally still deletes it if
            // opening the URI fails.
            file = File.createTempFile("font", ".ttf", context.getCacheDir());
            // Only fonts[0] is read; an empty array throws ArrayIndexOutOfBoundsException, which
            // this method does not catch.
            InputStream in = context.getContentResolver().openInputStream(fonts[0].uri);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            // The Typeface is built while the file still exists; the finally deletes it only after
            // this expression has run.
            return Typeface.createFromFile(file);
        } catch (IOException e) {
            // Any IOException, whether from creating, opening, copying or closing, yields null
            // instead of propagating.
            return null;
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }
}
