/*
 * Robolectric tests for the geocoding bridge, driven through each started MainActivity's engine as
 * if the messages came from Dart. Constructor calls store objects in the instance manager under
 * ids, and release calls and the timed sweep remove them. Proxy reply handlers are checked for
 * what they log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridanix.app.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GeocodingTest {
    private static final String P = "dev.flutter.pigeon.geocoding_android.";
    private static final String BOUNDS = P + "GeographicBounds.pigeon_defaultConstructor";
    private static final String LISTENER = P + "GeocodeListener.pigeon_defaultConstructor";
    /**
     * The reply to a successful void call: a one-element list holding null.
     */
    private static final List OK = Collections.singletonList(null);

    private final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Taken from the activity's geocoding registrar, so assertions see the same maps the channel
     * handlers fill.
     */
    private final TaskQueue m = a.geocodingApi.registrar.instanceManager;

    private Object send(String channel, Object message) {
        return a.engine.deliverFromDart(channel, message);
    }

    private static String log(String tag, int i) {
        return ShadowLog.getLogsForTag(tag).get(i).msg;
    }

    @Test
    public void dartCreatesObjectsOnePerId() {
        // Arguments are the id, then lower latitude, lower longitude, upper latitude and upper
        // longitude, in that order.
        assertEquals(OK, send(BOUNDS, Arrays.asList(5L, 1.0, 2.0, 3.0, 4.0)));
        GeoBounds b = (GeoBounds) m.strongInstances.get(5L);
        assertEquals(Arrays.asList(1.0, 2.0, 3.0, 4.0), Arrays.asList(b.lowerLat, b.lowerLng, b.upperLat, b.upperLng));
        assertEquals(OK, send(LISTENER, Arrays.asList(6L)));
        assertSame(a.geocodingApi, ((SessionTask) m.strongInstances.get(6L)).host);

        // Reusing id 5 is rejected with a three-element error list that starts with the
        // exception's class name, and the first object stays stored.
        List error = (List) send(LISTENER, Arrays.asList(5L));
        assertEquals(3, error.size());
        assertEquals("IllegalArgumentException", error.get(0));
        assertSame(b, m.strongInstances.get(5L));
    }

    @Test
    public void dartReleasesObjects() {
        send(BOUNDS, Arrays.asList(5L, 1.0, 2.0, 3.0, 4.0));
        send(LISTENER, Arrays.asList(6L));
        // Releasing drops only the strong entry; the weak entry stays until collection, and other
        // ids are untouched.
        assertEquals(OK, send(P + "PigeonInternalInstanceManager.removeStrongReference", Arrays.asList(5L)));
        assertFalse(m.strongInstances.containsKey(5L));
        assertTrue(m.weakInstances.containsKey(5L) && m.strongInstances.containsKey(6L));

        assertEquals(OK, send(P + "PigeonInternalInstanceManager.clear", null));
        assertTrue(m.weakInstances.isEmpty() && m.strongInstances.isEmpty() && m.referenceIds.isEmpty());
    }

    @Test
    public void sweepForgetsCollectedIdsUntilStopped() {
        send(LISTENER, Arrays.asList(7L));
        ((InstanceReference) m.weakInstances.get(7L)).enqueue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(m.weakInstances.containsKey(7L) || m.strongInstances.containsKey(7L));
        assertEquals("Failed to remove Dart strong reference with identifier: 7", log("PigeonProxyApiRegistrar", 0));

        // Once stopped, using the manager logs a warning, and id 8 stays for 9000 ms, three
        // intervals, despite being enqueued.
        m.stop();
        send(LISTENER, Arrays.asList(8L));
        assertTrue(log("PigeonInstanceManager", 0).contains("stopped"));
        ((InstanceReference) m.weakInstances.get(8L)).enqueue();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertTrue(m.strongInstances.containsKey(8L));
    }

    @Test
    public void proxyCreationRepliesReportFailuresOnly() {
        // Each kind maps in order to a type name below; every handler adds exactly two log lines,
        // one carrying the error list's PigeonError message and then one naming the type's
        // pigeon_newInstance channel.
        int[] kinds = {10, 11, 13, 14, 99};
        for (int kind : kinds) {
            ChannelHandler handler = new ChannelHandler(kind, new InstanceHolder("obj"));
            handler.onReply(Arrays.asList("code", "bad", "details"));
            handler.onReply("no list");
            handler.onReply(Collections.emptyList());
            handler.onReply(OK);
        }
        String[] types = {"Address", "Build", "Geocoder", "GeographicBounds", "Locale"};
        assertEquals(10, ShadowLog.getLogsForTag("PigeonProxyApiRegistrar").size());
        for (int i = 0; i < 5; i++) {
            assertTrue(log("PigeonProxyApiRegistrar", 2 * i).contains(types[i] + ": obj. unnamed.PigeonError: bad"));
            assertTrue(log("PigeonProxyApiRegistrar", 2 * i + 1).contains(types[i] + ".pigeon_newInstance"));
        }
    }
}
