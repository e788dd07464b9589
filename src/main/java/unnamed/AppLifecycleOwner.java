/*
 * Holds a lifecycle tracker, resumed and started counts, and flags for a sent pause and a sent
 * stop.
 */
package unnamed;

public final class AppLifecycleOwner {
   public final LifecycleTracker registry = new LifecycleTracker();
   public int resumedCount;
   public int startedCount;
   public boolean pauseSent;
   public boolean stopSent;
}
