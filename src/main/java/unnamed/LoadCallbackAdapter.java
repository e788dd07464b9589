/*
 * Wraps one callback so the executor is shut down after either outcome, success or failure.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands the load's outcome to callback, then shuts the executor down.
 */
public final class LoadCallbackAdapter extends ResultCallback {
    public final ResultCallback callback;
    public final ThreadPoolExecutor executor;

    public LoadCallbackAdapter(ResultCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void onLoaded(MessageChannel repo) {
        try {
            this.callback.onLoaded(repo);
        } finally {
            // This runs in finally, so the executor shuts down even if the callback throws, and
            // the throw still reaches the caller; tasks already submitted still run.
            this.executor.shutdown();
        }
    }

    @Override
    public final void onFailed(Throwable t) {
        try {
            this.callback.onFailed(t);
        } finally {
            this.executor.shutdown();
        }
    }
}
