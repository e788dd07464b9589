/*
 * A context that can be folded, combined with plus, and queried or trimmed by key.
 */
package unnamed;

public interface ContextElement {
    Object fold(Object initial, BinaryOperation operation);

    ContextElement plus(ContextElement context);

    ContextEntry get(ContextKey key);

    ContextElement minusKey(ContextKey key);
}
