/*
 * Immutable node with an id and a channel; each node links back to its previous node, forming a
 * chain walked backward.
 */
package unnamed;

public final class SegmentNode {
    public final long id;
    public final SegmentNode previous;
    public final Object channel;

    public SegmentNode(long id, SegmentNode previous, Object channel, int pointers) {
        this.id = id;
        this.previous = previous;
        this.channel = channel;
    }
}
