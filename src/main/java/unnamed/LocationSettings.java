/*
 * Two boolean flags, false until set, named for GPS and network usability.
 */
package unnamed;

public final class LocationSettings {
    public boolean gpsUsable;
    public boolean networkUsable;
}
