/*
 * A plain Handler bound to the given looper, with nothing added.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LoopHandler extends Handler {
    public LoopHandler(Looper looper) {
        super(looper);
    }
}
