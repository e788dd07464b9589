package unnamed;

import java.nio.ByteBuffer;

/**
 * The emoji metadata's root table: its buffer, position and vtable.
 */
public final class MetadataList {
    /**
     * Every field starts at null or 0 until it is set.
     */
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
