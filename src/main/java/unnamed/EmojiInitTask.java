/*
 * Runnable that builds a font config from the holder's context, gives the config's loader the
 * executor, and starts loading with an adapter wrapping the callback and executor. A missing
 * config or any throwable along the way goes to onFailed, and the executor is then shut down.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitTask implements Runnable {
    public final HandlerHolder emojiConfig;
    public final ResultCallback listener;
    public final ThreadPoolExecutor executor;

    public EmojiInitTask(HandlerHolder holder, ResultCallback callback, ThreadPoolExecutor threadPoolExecutor) {
        this.emojiConfig = holder;
        this.listener = callback;
        this.executor = threadPoolExecutor;
    }

    @Override 
    public final void run() {
        HandlerHolder handlerHolder = this.emojiConfig;
        ResultCallback callback = this.listener;
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            FontConfig config = ArrayBase.createFontConfig((Context) handlerHolder.context);
            if (config != null) {
                FontRequestLoader loader = config.loader;
                // The executor is assigned under loader.lock, the same lock MultiTaskRunnable
                // holds when it reads or reports through the loader's callback.
                synchronized (loader.lock) {
                    loader.executor = threadPoolExecutor;
                }
                config.loader.load(new LoadCallbackAdapter(callback, threadPoolExecutor));
            } else {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
        } catch (Throwable e) {
            callback.onFailed(e);
            // Shutdown happens only on failure; on the normal path the executor stays available to
            // the load just started.
            threadPoolExecutor.shutdown();
        }
    }
}
