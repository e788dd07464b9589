package unnamed;

import android.content.Context;

/**
 * The fused-location client. It claims the result of its own request code only.
 */
public final class PlayServicesClient implements ResultAwareClient {
    public static final int REQUEST_CODE = 0x4C43;
    public final Context context;
    public final LocationOptions options;

    public PlayServicesClient(Context context, LocationOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public final boolean handleResult(int requestCode, int resultCode) {
        // resultCode is ignored: any result for this request code, even a cancel, is claimed.
        return requestCode == REQUEST_CODE;
    }
}
