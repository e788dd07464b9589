/*
 * A stateless singleton used as a key to look up a context element.
 */
package unnamed;

public final class CompletionKey implements ContextKey {
    public static final CompletionKey INSTANCE = new CompletionKey();
}
