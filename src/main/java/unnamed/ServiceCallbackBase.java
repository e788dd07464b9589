/*
 * Abstract callback with one readiness hook and one ResultEnvelope hook.
 */
package unnamed;

public abstract class ServiceCallbackBase {
    public abstract void onReady();

    public abstract void onResult(ResultEnvelope result);
}
