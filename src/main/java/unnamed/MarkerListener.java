/*
 * Keeps the last MarkerInfo it was given and replaces any earlier one.
 */
package unnamed;

public final class MarkerListener {
   public MarkerInfo info;

   public void onMarkerInfo(MarkerInfo info) {
      this.info = info;
   }
}
