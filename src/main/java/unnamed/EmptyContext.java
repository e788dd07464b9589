/*
 * The empty context: a fold returns the initial value, plus returns the other context, get finds
 * nothing and minusKey leaves it unchanged.
 */
package unnamed;

public final class EmptyContext implements ContextElement {
    public static final EmptyContext INSTANCE = new EmptyContext();

    public final Object fold(Object initial, BinaryOperation operation) {
        return initial;
    }

    public final ContextElement plus(ContextElement context) {
        return context;
    }

    public final ContextEntry get(ContextKey key) {
        return null;
    }

    public final ContextElement minusKey(ContextKey key) {
        return this;
    }
}
