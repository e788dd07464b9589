/*
 * Runs MultiTaskRunnable kinds against three targets. The app lifecycle owner's state drops one
 * step per run as its counters fall. A looper handler must receive message 1, and a method result
 * must receive a null reply.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsTasksTest {
    @Test
    public void lifecycleSendsPauseThenStop() {
        AppLifecycleOwner owner = new AppLifecycleOwner();
        MultiTaskRunnable task = new MultiTaskRunnable(8, owner);
        // With one resumed activity, a run keeps RESUMED and sends no stop.
        owner.resumedCount = 1;
        task.run();
        assertEquals("RESUMED", owner.registry.state);
        assertFalse(owner.stopSent);
        // With nothing resumed but one started, the state falls to STARTED and a pause is sent,
        // but no stop.
        owner.resumedCount = 0;
        owner.startedCount = 1;
        task.run();
        assertEquals("STARTED", owner.registry.state);
        assertTrue(owner.pauseSent);
        assertFalse(owner.stopSent);
        // With both counts at zero, the state falls to CREATED and a stop is sent.
        owner.startedCount = 0;
        task.run();
        assertEquals("CREATED", owner.registry.state);
        assertTrue(owner.stopSent);
    }

    @Test
    public void scheduledTasksMessageOrComplete() {
        for (int kind = 1; kind <= 2; kind++) {
            LoopHandler handler = new LoopHandler(Looper.getMainLooper());
            new MultiTaskRunnable(kind, handler).run();
            assertTrue(handler.hasMessages(1));
        }
        // Seeded with a non-null value, so the final assert proves reply was called with null.
        final Object[] got = {"none"};
        new MultiTaskRunnable(5, new MethodResult(new MessageReply() {
            @Override
            public void reply(Object reply) {
                got[0] = reply;
            }
        })).run();
        assertNull(got[0]);
    }
}
