package unnamed;

/**
 * A location client. handleResult answers whether the activity result was its own.
 */
public interface ResultAwareClient {
    /**
     * Return true only for your own request codes; a false lets the next listener see the result.
     */
    boolean handleResult(int requestCode, int resultCode);
}
