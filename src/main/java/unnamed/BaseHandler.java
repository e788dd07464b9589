/*
 * A Handler bound to the given looper that also carries an int kind tag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class BaseHandler extends Handler {
    public final int kind;

    public BaseHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
