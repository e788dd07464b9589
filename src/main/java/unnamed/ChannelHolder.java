/*
 * Holds a single long id, fixed at construction.
 */
package unnamed;

public final class ChannelHolder {
    public final long id;

    public ChannelHolder(long id) {
        this.id = id;
    }
}
