package unnamed;

/** The geocode listener Dart asks for. */
public final class SessionTask {
    /**
     * GeocodingTest checks that this is the same geocoding API that created it.
     */
    public final ApiHost host;

    public SessionTask(ApiHost host) {
        this.host = host;
    }
}
