/*
 * An immutable box of two corners, each a latitude and a longitude; the constructor doesn't check
 * that the lower values are below the upper ones.
 */
package unnamed;

public final class GeoBounds {
    public final double lowerLat;
    public final double lowerLng;
    public final double upperLat;
    public final double upperLng;

    public GeoBounds(double lowerLat, double lowerLng, double upperLat, double upperLng) {
        this.lowerLat = lowerLat;
        this.lowerLng = lowerLng;
        this.upperLat = upperLat;
        this.upperLng = upperLng;
    }
}
