package unnamed;

import android.content.Context;

/** Lazily creates the shared ImageCache, bound to the application context when one is available. */
public final class CacheHolder {

    public static final CacheHolder instance = new CacheHolder();

    public ImageCache cache;

    public static ImageCache getCache(final Context context) {
        // Locking on the shared instance means concurrent first calls still create only one
        // ImageCache.
        synchronized (instance) {
            if (instance.cache == null) {
                // Falls back to the given context when no application context is returned.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }

                instance.cache = new ImageCache(16, applicationContext);
            }

            return instance.cache;
        }
    }
}
