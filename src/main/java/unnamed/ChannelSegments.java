/*
 * Holds one shared SegmentNode, built from -1, two nulls and 0.
 */
package unnamed;

public final class ChannelSegments {
    public static final SegmentNode nullSegment = new SegmentNode(-1, null, null, 0);
}
