package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

/**
 * The instance manager: keeps each instance Dart asked for under its id, strongly until Dart
 * releases it and weakly until it is collected. Making it starts the sweep of collected instances.
 */
public final class TaskQueue {
    public boolean stopped;
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    /**
     * Maps each weak reference back to its id, so a collected reference can find the entries to
     * drop.
     */
    public final HashMap referenceIds = new HashMap();
    /**
     * An id stays here after removeStrongReference until its object is collected or clear() runs.
     */
    public final HashMap weakInstances = new HashMap();
    public final HashMap strongInstances = new HashMap();
    public final ImageCache removalListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable cleanupTask = new MultiTaskRunnable(0, this);
    /**
     * 3000 ms between sweeps; GeocodingTest idles exactly this long to run one sweep.
     */
    public final long cleanupIntervalMillis = 3000;

    public TaskQueue(ImageCache removalListener) {
        this.removalListener = removalListener;
        // The first sweep is scheduled at construction, not on first use.
        this.handler.postDelayed(this.cleanupTask, this.cleanupIntervalMillis);
    }

    /**
     * Only warns; the call that follows still goes ahead after stop().
     */
    public final void logFinalizerStopped() {
        if (this.stopped) {
            Log.w("PigeonInstanceManager", "The manager was used after calls to the PigeonFinalizationListener has been stopped.");
        }
    }

    public final void addDartCreatedInstance(Object instance, long identifier) {
        // Checked against weakInstances, so an id stays taken even after Dart drops its strong
        // reference.
        if (this.weakInstances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        // Registering with referenceQueue is what lets the sweep notice collection.
        InstanceReference reference = new InstanceReference(instance, this.referenceQueue);
        this.referenceIds.put(reference, identifier);
        this.weakInstances.put(identifier, reference);
        this.strongInstances.put(identifier, instance);
    }

    public final void removeStrongReference(long identifier) {
        this.strongInstances.remove(identifier);
    }

    /**
     * Leaves the scheduled sweep running; only stop() ends it.
     */
    public final void clear() {
        this.referenceIds.clear();
        this.weakInstances.clear();
        this.strongInstances.clear();
    }

    // The next sweep sees the flag and is not posted again.
    public final void stop() {
        this.stopped = true;
    }
}
