/*
 * Wraps a stream, either given or built from a byte array, and counts the bytes it skips in
 * position.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class OrderedDataInputStream {
    public final InputStream stream;
    public int position;

    public OrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
    }

    public OrderedDataInputStream(InputStream stream) {
        this.stream = stream;
    }

    public final void skipFully(int count) throws IOException {
        int skipped = 0;
        while (skipped < count) {
            // skip can move fewer bytes than asked, so the loop retries until count is reached; a
            // count of 0 or less skips nothing.
            int n = (int) this.stream.skip(count - skipped);
            if (n <= 0) {
                // When skip makes no progress, reading one byte tells a stall from the end of the
                // stream: a byte read counts as one skipped, and the end of the stream throws.
                if (this.stream.read() < 0) {
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
                n = 1;
            }
            skipped += n;
        }
        // position moves only after the whole skip succeeds; on EOF, the bytes already passed are
        // not counted.
        this.position += skipped;
    }
}
