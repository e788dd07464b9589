/*
 * Receives a failure as an int code; MethodResult turns that code into an error reply.
 */
package unnamed;

public interface ErrorListener {
    void onError(int code);
}
