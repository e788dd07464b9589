package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Rides as message 7's obj: the client, the connection's status and its extras.
 */
public final class PostInitCallback {
    public final BaseGmsClient client;
    /**
     * The broker connection test expects this as arg1 9, with this object as obj.
     */
    public final int status;
    public final Object extras;

    public PostInitCallback(BaseGmsClient client, int status, Object extras) {
        this.client = client;
        this.status = status;
        this.extras = extras;
    }
}
