/*
 * Pairs a remote binder with its interface descriptor and a version number, all fixed at
 * construction.
 */
package unnamed;

import android.os.IBinder;

public class ServiceBinder {
    public final IBinder remote;
    public final String descriptor;
    public final int version;

    public ServiceBinder(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.version = version;
    }
}
