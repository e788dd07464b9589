package unnamed;

import android.os.Binder;

/**
 * The binder the broker answers a getService call through.
 */
public final class ServiceCallbacks extends Binder {
}
