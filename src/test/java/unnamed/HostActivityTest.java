/*
 * Checks that a started MainActivity answers a Dart listener constructor call with the success
 * reply and has exactly four channel handlers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.pridanix.app.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
    @Test
    public void startedActivityAnswersDartOnTheGeocodingChannels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object reply = activity.engine.deliverFromDart(
                "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", Arrays.asList(5L));
        // A one-element list holding null means success with no value.
        assertEquals(Arrays.asList((Object) null), reply);
        assertEquals(4, activity.engine.handlers.size());
    }
}
