/*
 * Starts as RESUMED; ON_PAUSE sets STARTED and any other event sets CREATED.
 */
package unnamed;

public final class LifecycleTracker {
   public String state = "RESUMED";

   public void handleEvent(LifecycleEvent event) {
      state = event == LifecycleEvent.ON_PAUSE ? "STARTED" : "CREATED";
   }
}
