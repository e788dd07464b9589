/*
 * A raw HashMap, so nothing enforces key or value types; because MarkerKey has no equals, a lookup
 * needs the same key object.
 */
package unnamed;

import java.util.HashMap;

public final class MarkerStore {
   // MarkerKey -> MarkerInfo
   public final HashMap entries = new HashMap();
}
