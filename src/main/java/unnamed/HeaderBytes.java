/*
 * Hands its superclass a copy of only the first 25 bytes, zero-padded if shorter, while getBytes
 * returns the full array.
 */
package unnamed;

import java.util.Arrays;

public final class HeaderBytes extends ByteIdentity {
    public final byte[] data;

    public HeaderBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override 
    public final byte[] getBytes() {
        return this.data;
    }
}
