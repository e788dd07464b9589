/*
 * Wraps an owner class in a new FunctionReference, returned as a ClassProvider.
 */
package unnamed;

public final class ReflectionFactory {
    public static ClassProvider classOf(Class owner) {
        return new FunctionReference(owner);
    }
}
