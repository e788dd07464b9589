/*
 * A callback told when a marker key's entry is removed; it answers with a boolean.
 */
package unnamed;

public interface MapListener {
   boolean onEntryRemoved(MarkerKey key);
}
