/*
 * Keeps each key and its value at the same index in two lists, with size counting the entries.
 */
package unnamed;

import java.util.ArrayList;

/** A small map over two parallel lists, read by index. */
public final class EntryMap {
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();
    public int size;

    public final void put(Object key, Object value) {
        // The lookup is linear and uses equals. A key equal to an existing key replaces that key's
        // value and keeps its index.
        int index = this.keys.indexOf(key);
        if (index >= 0) {
            this.values.set(index, value);
        } else {
            this.keys.add(key);
            this.values.add(value);
            // size must change with every add and remove, because nothing recounts it from the
            // lists.
            this.size++;
        }
    }

    public final Object keyAt(int index) {
        return this.keys.get(index);
    }

    public final Object valueAt(int index) {
        return this.values.get(index);
    }

    public final Object setValueAt(int index, Object value) {
        return this.values.set(index, value);
    }

    public final void removeAt(int index) {
        // Removing an entry shifts each later entry down one index in both lists, so the lists
        // stay aligned. An index out of range throws on the keys list before values or size
        // change.
        this.keys.remove(index);
        this.values.remove(index);
        this.size--;
    }
}
