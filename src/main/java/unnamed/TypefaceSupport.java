/*
 * Holds one shared TypefaceFactory, created when the class loads.
 */
package unnamed;

public final class TypefaceSupport {
    public static final TypefaceFactory impl = new TypefaceFactory();
}
