package unnamed;

public final class Errors {
    // The callers name two errors: 2, no last known position could be read, and 3, the
    // location-settings check failed.
    public static String code(int error) {
        // Any code other than 2 gives the disabled-services text, not only 3.
        return error == 2 ? "ERROR_WHILE_ACQUIRING_POSITION" : "LOCATION_SERVICES_DISABLED";
    }

    public static String message(int error) {
        return error == 2 ? "An unexpected error occurred while trying to acquire the device's position."
                : "Location services are disabled. To receive location updates the location services should be enabled.";
    }

    /**
     * Each part is turned to text, so null prints as "null".
     */
    public static String concat(Object first, Object second, Object third, Object fourth) {
        return "" + first + second + third + fourth;
    }
}
