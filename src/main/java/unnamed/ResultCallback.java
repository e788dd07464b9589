package unnamed;

/**
 * Emoji's loader callback; setResult completes a task from a Play services status.
 */
public abstract class ResultCallback {
    /**
     * Status 0 completes with value; any other status fails the source with a StatusException
     * carrying that code, e.g. 8.
     */
    public static void setResult(int status, Object value, TaskSource source) {
        if (status == 0) {
            source.setResult(value);
        } else {
            source.setException(new StatusException(status));
        }
    }

    public abstract void onLoaded(MessageChannel repo);

    public abstract void onFailed(Throwable throwable);
}
