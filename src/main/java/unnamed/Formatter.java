package unnamed;

/** Each of these throws; its callers go on only where it returns. */
public final class Formatter {
    /**
     * Parts are joined with no separator; null parts print as "null".
     */
    public static void format(Object... parts) {
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part);
        }
        throw new IndexOutOfBoundsException(message.toString());
    }

    public static void failUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void failInvalid(String message) {
        throw new IllegalArgumentException(message);
    }
}
