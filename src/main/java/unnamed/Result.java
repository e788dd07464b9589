package unnamed;

/**
 * A finished task's outcome: a value, or the exception it failed with.
 */
public final class Result {
    public Object value;
    public Exception exception;

    /**
     * Success means only that no exception was set; value may still be null.
     */
    public boolean isSuccess() {
        return this.exception == null;
    }

    public Object getValue() {
        return this.value;
    }
}
