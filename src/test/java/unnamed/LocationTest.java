/*
 * Robolectric tests for the location side. They cover choosing between the Play services client
 * and the platform client, routing activity results to registered clients, and settings-check and
 * last-position replies. They also cover the availability notification, the broker connection, its
 * getService parcel and safe-parcel writing. install fakes the Play services package at a given
 * version and enabled state. got collects every reply or message the code under test emits, so
 * each test asserts on their order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.pm.*;
import android.graphics.Point;
import android.os.*;
import android.provider.Settings;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.pridanix.app.MainActivity;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * The interface descriptor every broker transaction is checked against.
     */
    static final String BROKER = "com.google.android.gms.common.internal.IGmsServiceBroker";
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<Object>();
    /**
     * Every reply sent through this result is appended to got.
     */
    final MethodResult result = new MethodResult(new MessageReply() {
        public void reply(Object r) { got.add(r); }
    });

    void install(int version, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = AvailabilityChecker.PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.enabled = enabled;
        // This version code is what gets compared against PlayServicesVersion.versionCode.
        info.setLongVersionCode(version);
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    /**
     * Builds a finished Result the way the Play services callback does: status 0 stores the value,
     * and any other status stores a StatusException.
     */
    static Result task(int status, Object value) {
        TaskSource source = new TaskSource();
        ResultCallback.setResult(status, value, source);
        return source.result;
    }

    static LocationResponse response(boolean gps, boolean network) {
        LocationResponse r = new LocationResponse();
        r.result = new ResultEnvelope();
        r.result.locationSettings = new LocationSettings();
        r.result.locationSettings.gpsUsable = gps;
        r.result.locationSettings.networkUsable = network;
        return r;
    }

    /**
     * Passing true asks for the platform client whatever Play services offers.
     */
    ResultAwareClient client(boolean forced) {
        return ActivityResultHandler.createApiClient(ctx, forced, null);
    }

    @Test
    public void choosesClient() {
        // No package, or one below the minimum, gives the platform client; exactly the minimum
        // gives the Play services client unless forced.
        assertTrue(client(false) instanceof PlatformClient);
        install(PlayServicesVersion.versionCode - 1, true);
        assertTrue(client(false) instanceof PlatformClient);
        install(PlayServicesVersion.versionCode, true);
        assertTrue(client(false) instanceof PlayServicesClient);
        assertTrue(client(true) instanceof PlatformClient);
    }

    @Test
    public void activityResult() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clients go straight into the shared handler's listener list, in the order they should be
        // asked.
        List listeners = ActivityResultHandler.instance.listeners;
        listeners.add(new PlatformClient(ctx, null));
        listeners.add(new PlayServicesClient(ctx, null));
        listeners.add(new ResultAwareClient() {
            // Records the code and then declines it, so the handler keeps looking.
            public boolean handleResult(int code, int result) { return got.add(code) && false; }
        });
        // The Play services client claims its own request code, so only 7 reaches the recorder.
        a.onActivityResult(PlayServicesClient.REQUEST_CODE, 0, null);
        a.onActivityResult(7, 0, null);
        assertEquals(Arrays.asList(7), got);
        // No listener claims 7, so the handler reports it unhandled.
        assertFalse(ActivityResultHandler.instance.onActivityResult(7, 0, null));
    }

    @Test
    public void settingsCheck() {
        ChannelHandler h = new ChannelHandler(0, new HandlerHolder(result, null));
        // A failed status or a missing response gives error 3; a usable GPS or network gives true;
        // neither gives false.
        h.onResult(task(8, null));
        h.onResult(task(0, response(true, false)));
        h.onResult(task(0, response(false, true)));
        h.onResult(task(0, response(false, false)));
        h.onResult(task(0, null));
        // An error reply is code, message and null details.
        List error = Arrays.asList(Errors.code(3), Errors.message(3), null), yes = Arrays.asList(true);
        assertEquals(Arrays.asList(error, yes, yes, Arrays.asList(false), error), got);
    }

    @Test
    public void lastKnownPositionFailed() {
        // A failure to get the last position replies with error 2.
        new ChannelHandler(0, result).onError(new Exception());
        assertEquals(Arrays.asList(Arrays.asList(Errors.code(2), Errors.message(2), null)), got);
    }

    @Test
    public void availabilityNotice() {
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        AvailabilityHandler h = new AvailabilityHandler(AvailabilityChecker.INSTANCE, ctx);
        h.handleMessage(h.obtainMessage(2));
        install(PlayServicesVersion.versionCode, true);
        h.handleMessage(h.obtainMessage(1));
        // Neither message 2 nor message 1 with an enabled, current package posts a notification.
        assertEquals(0, shadowOf(nm).size());
        // A disabled package makes message 1 post a notice whose tap opens the app's details
        // settings.
        install(PlayServicesVersion.versionCode, false);
        h.handleMessage(h.obtainMessage(1));
        PendingIntent sent = shadowOf(nm).getAllNotifications().get(0).contentIntent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(sent).getSavedIntent().getAction());
    }

    @Test
    public void brokerConnection() {
        // Every message the client posts is recorded as what, arg1 and whether obj is a
        // PostInitCallback, instead of being queued.
        BaseGmsClient client = new BaseGmsClient(new Handler(Looper.getMainLooper()) {
            public boolean sendMessageAtTime(Message m, long at) {
                return got.add(m.what + " " + m.arg1 + " " + (m.obj instanceof PostInitCallback));
            }
        });
        ClientConnection c = new ClientConnection(client, 9);
        Binder remote = new Binder();
        // A binder without a local broker interface is wrapped in a proxy; once the interface is
        // attached, the local object is used directly.
        c.onServiceConnected(null, remote);
        assertSame(remote, client.h.remote);
        GmsServiceBrokerProxy local = new GmsServiceBrokerProxy(remote);
        remote.attachInterface(local, BROKER);
        c.onServiceConnected(null, remote);
        assertSame(local, client.h);
        c.onServiceDisconnected(null);
        assertNull(client.h);
        c.onServiceConnected(null, null);
        client.m = 3;
        c.onServiceConnected(null, null);
        assertTrue(client.t);
        // Both connects post 7 with a PostInitCallback, the disconnect posts 6, then the two null
        // binders post 4 and 5 with arg1 0.
        assertEquals(Arrays.asList("7 9 true", "7 9 true", "6 9 false", "4 0 false", "5 0 false"), got);
    }

    @Test
    public void getService() {
        final ServiceCallbacks callbacks = new ServiceCallbacks();
        final RuntimeException[] fail = new RuntimeException[1];
        Binder remote = new Binder() {
            // Stands in for the broker: it checks the descriptor and callback binder, records the
            // code and five ints, then replies with the chosen exception or none.
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(BROKER);
                assertSame(callbacks, data.readStrongBinder());
                got.addAll(Arrays.asList(code, data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt()));
                if (fail[0] != null) reply.writeException(fail[0]); else reply.writeNoException();
                return true;
            }
        };
        GmsServiceBrokerProxy proxy = new GmsServiceBrokerProxy(remote);
        proxy.getService(callbacks, new ServiceRequest(12, null));
        // Transaction 46 carries a 1, a header word, a length of 8 (one field word plus the id), a
        // field word with id 1 low and size 4 high, then service id 12.
        assertEquals(Arrays.asList(46, 1, 20293 | 0xFFFF0000, 8, 1 | 4 << 16, 12), got);
        // An exception written into the reply is rethrown by the proxy with the same type.
        fail[0] = new IllegalStateException();
        try {
            proxy.getService(callbacks, new ServiceRequest(12, null));
            fail();
        } catch (IllegalStateException e) {
        }
    }

    @Test
    public void booleanResult() {
        TaskSource ok = new TaskSource(), failed = new TaskSource();
        ResultEnvelope envelope = new ResultEnvelope();
        // A default envelope with status 0 completes with TRUE; status 8 fails with a
        // StatusException carrying 8.
        new BooleanResultHandler(ok).onResult(envelope);
        envelope.status = 8;
        new BooleanResultHandler(failed).onResult(envelope);
        assertEquals(Boolean.TRUE, ok.result.getValue());
        assertEquals(8, ((StatusException) failed.result.exception).code);
    }

    @Test
    public void safeParcelLayout() {
        Parcel p = Parcel.obtain();
        CompatUtils.writeHeader(p, 3, 4);
        CompatUtils.writeStringOptional(p, 4, null);
        CompatUtils.writeListOptional(p, 5, null);
        CompatUtils.writeListOptional(p, 6, Arrays.asList(null, new Point(1, 2)));
        p.setDataPosition(0);
        // Field 3's header packs 3 low and 4 high; both null optionals write nothing; field 6 gets
        // a header marked FFFF and a 20-byte length, five words: count 2, 0 for the null element,
        // then 8 and the point's 1 and 2.
        for (int want : new int[] {0x00040003, 0xFFFF0006, 20, 2, 0, 8, 1, 2}) {
            assertEquals(want, p.readInt());
        }
    }

    @Test
    public void headerBytes() {
        byte[] a = new byte[30], b = new byte[26], c = new byte[30];
        a[29] = 1;
        c[24] = 1;
        // a and b differ only at index 29 and in length, yet are equal, while a and c differ at
        // index 24 and are not, so equality reads a leading prefix that includes index 24 but not
        // 29.
        assertEquals(new HeaderBytes(a), new HeaderBytes(b));
        assertNotEquals(new HeaderBytes(a), new HeaderBytes(c));
        // getBytes returns the very array passed in, not a copy.
        assertSame(a, new HeaderBytes(a).getBytes());
    }
}
