/*
 * Pairs a listener, null until set, with a marker store of its own.
 */
package unnamed;

public final class MarkerState {
   public MarkerListener listener;
   public final MarkerStore markers = new MarkerStore();
}
