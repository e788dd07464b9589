/*
 * Holds an int kind and an untyped api object, both fixed at construction.
 */
package unnamed;

public final class ImageCache {
    public final int kind;
    public final Object api;

    public ImageCache(int kind, Object api) {
        this.kind = kind;
        this.api = api;
    }
}
