/*
 * A callback that receives one Result object on each call.
 */
package unnamed;

public interface LocationResultListener {
    void onResult(Result result);
}
