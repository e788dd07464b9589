/*
 * Service proxy that passes its binder, descriptor and version straight to ServiceBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends ServiceBinder implements ServiceInterface {
   public BinderServiceProxy(IBinder binder, String descriptor, int version) {
      super(binder, descriptor, version);
   }
}
