/*
 * Service callback that completes its TaskSource with Boolean.TRUE and the envelope's status
 * whenever a result arrives; the ready notification does nothing.
 */
package unnamed;

public final class BooleanResultHandler extends ServiceCallbackBase {
    public final TaskSource callback;

    public BooleanResultHandler(TaskSource taskSource) {
        super();
        this.callback = taskSource;
    }

    @Override 
    public final void onReady() {
    }

    @Override 
    public final void onResult(ResultEnvelope result) {
        ResultCallback.setResult(result.status, Boolean.TRUE, this.callback);
    }
}
