/*
 * Pairs an untyped callback object with an untyped context object, both fixed at construction.
 */
package unnamed;

public final class HandlerHolder {
    public final Object callback;
    public final Object context;

    public HandlerHolder(Object callback, Object context) {
        this.callback = callback;
        this.context = context;
    }
}
