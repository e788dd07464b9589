/*
 * Abstract base holding an owner and integer flags, both fixed at construction.
 */
package unnamed;

public abstract class Request {
    public final Object owner;
    public final int flags;

    protected Request(Object owner, int flags) {
        this.owner = owner;
        this.flags = flags;
    }
}
