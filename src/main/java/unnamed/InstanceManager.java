package unnamed;

import android.util.Log;

public final class InstanceManager {
    /** Reports that the Dart proxy of the instance could not be made. */
    public static void register(String typeName, Object instance, Object result) {
        Log.e("PigeonProxyApiRegistrar", "Failed to create new Dart proxy instance of " + typeName + ": " + instance
                + ". " + ResultUtils.exceptionOrNull(result));
    }
}
