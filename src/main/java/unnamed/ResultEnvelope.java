/*
 * Mutable holder for a status code, zero by default, and location settings.
 */
package unnamed;

public final class ResultEnvelope {
    public int status;
    public LocationSettings locationSettings;
}
