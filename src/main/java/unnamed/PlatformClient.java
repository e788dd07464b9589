package unnamed;

import android.content.Context;

/**
 * Location from the platform's LocationManager. It asks for no activity result, so it claims none.
 */
public final class PlatformClient implements ResultAwareClient {
    public final Context context;
    public final LocationOptions options;

    public PlatformClient(Context context, LocationOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final boolean handleResult(int requestCode, int resultCode) {
        // Always false, so the result is left for other listeners.
        return false;
    }
}
