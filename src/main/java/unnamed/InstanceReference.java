/*
 * A weak reference that is added to the given queue once its instance is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class InstanceReference extends WeakReference {
    public InstanceReference(Object instance, ReferenceQueue queue) {
        super(instance, queue);
    }
}
