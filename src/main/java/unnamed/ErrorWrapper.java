package unnamed;

public final class ErrorWrapper {
    /** The outcome is its own box: the value, or a ResultFailure. */
    public static Object wrap(Object outcome) {
        // Returned as is, with no wrapping or copying.
        return outcome;
    }
}
