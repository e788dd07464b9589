/*
 * Gives subclasses value identity over a byte array, separate from whatever getBytes returns.
 */
package unnamed;

import java.util.Arrays;

/**
 * Equal and hashed by the bytes given to the constructor.
 */
public abstract class ByteIdentity {
    /**
     * The array is stored without a copy, so changing it later changes equality and the hash.
     */
    public final byte[] identity;

    public ByteIdentity(byte[] identity) {
        this.identity = identity;
    }

    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object other) {
        // Objects of different subclasses are equal when their bytes match, because only the array
        // contents are compared.
        return other instanceof ByteIdentity && Arrays.equals(this.identity, ((ByteIdentity) other).identity);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.identity);
    }
}
