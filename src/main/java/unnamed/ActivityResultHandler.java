package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityResultHandler implements ActivityResultListener {
    public static ActivityResultHandler instance;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * If usePlatformClient is true, the platform client is always used. Otherwise the other client is chosen only
     * when the availability check returns 0. A NoClassDefFoundError also falls back to the
     * platform client.
     */
    public static ResultAwareClient createApiClient(Context context, boolean usePlatformClient, LocationOptions options) {
        if (usePlatformClient) {
            return new PlatformClient(context, options);
        }
        try {
            if (AvailabilityChecker.INSTANCE.checkAvailability(context, PlayServicesVersion.versionCode) == 0) {
                return new PlayServicesClient(context, options);
            }
            return new PlatformClient(context, options);
        } catch (NoClassDefFoundError unused) {
            return new PlatformClient(context, options);
        }
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first listener that handles the result stops the walk. The iterator walks a
        // snapshot, so listeners added during dispatch are not visited.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            if (((ResultAwareClient) it.next()).handleResult(requestCode, resultCode)) {
                return true;
            }
        }
        return false;
    }
}
