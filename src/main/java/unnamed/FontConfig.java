/*
 * Holds the FontRequestLoader that ArrayBase builds for the emoji font.
 */
package unnamed;

public final class FontConfig {
    public final FontRequestLoader loader;

    public FontConfig(FontRequestLoader loader) {
        this.loader = loader;
    }
}
