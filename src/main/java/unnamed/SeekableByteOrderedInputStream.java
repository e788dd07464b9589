/*
 * Ordered input stream over a byte array or a mark-capable stream, marked at its start so seekTo
 * can move both ways. A stream without mark support is rejected at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedInputStream extends OrderedDataInputStream {
    public SeekableByteOrderedInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }

    public final void seekTo(long target) throws IOException {
        int current = this.position;
        // A target behind the current position resets to the mark and skips the full target;
        // otherwise only the gap is skipped. From position 10, seekTo(4) resets and skips 4, while
        // seekTo(15) skips 5.
        if (current > target) {
            this.position = 0;
            this.stream.reset();
        } else {
            target -= current;
        }
        skipFully((int) target);
    }

    public SeekableByteOrderedInputStream(InputStream inputStream) {
        super(inputStream);
        if (inputStream.markSupported()) {
            this.stream.mark(Integer.MAX_VALUE);
        } else {
            Formatter.failInvalid("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
            throw null;
        }
    }
}
