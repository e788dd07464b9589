/*
 * A callback that receives an Exception describing a failure.
 */
package unnamed;

public interface ErrorHandler {
    void onError(Exception exception);
}
