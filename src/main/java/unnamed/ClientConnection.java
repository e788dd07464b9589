/*
 * ServiceConnection that turns binding events into messages on the client's handler e. A null
 * binder posts 4 or 5. A live binder stores a broker proxy in h and posts 7 with a
 * PostInitCallback. A disconnect clears h and posts 6. h is always written under lock g, and m is
 * read under lock f.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ClientConnection implements ServiceConnection {
   public final BaseGmsClient client;
   public final int serviceId;

   public ClientConnection(BaseGmsClient client, int serviceId) {
      this.client = client;
      this.serviceId = serviceId;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      BaseGmsClient client = this.client;
      // A null binder passed to onServiceConnected is handled as a failed connection.
      if (binder == null) {
         int state;
         synchronized (client.f) {
            state = client.m;
         }

         int what;
         // When m is 3, t is set and message 5 is sent instead of 4. Both carry v.get() as arg1
         // and 16 as arg2.
         if (state == 3) {
            client.t = true;
            what = 5;
         } else {
            what = 4;
         }

         Handler handler = client.e;
         handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
         return;
      }

      synchronized (client.g) {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
         // Reuses the local object when the binder lives in this process. Otherwise it wraps the
         // remote binder in a new proxy.
         if (local instanceof GmsServiceBrokerProxy) {
            client.h = (GmsServiceBrokerProxy) local;
         } else {
            client.h = new GmsServiceBrokerProxy(binder);
         }
      }

      // h is assigned before message 7 is posted, so the posted work cannot run before the proxy
      // is stored.
      PostInitCallback callback = new PostInitCallback(client, 0, null);
      Handler handler = client.e;
      handler.sendMessage(handler.obtainMessage(7, this.serviceId, -1, callback));
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      BaseGmsClient client = this.client;
      synchronized (client.g) {
         // Cleared under the same lock g that guards the assignment.
         client.h = null;
      }

      Handler handler = client.e;
      handler.sendMessage(handler.obtainMessage(6, this.serviceId, 1));
   }
}
