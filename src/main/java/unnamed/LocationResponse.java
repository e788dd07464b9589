/*
 * Holds one mutable ResultEnvelope, which stays null until something assigns it.
 */
package unnamed;

public final class LocationResponse {
    public ResultEnvelope result;
}
