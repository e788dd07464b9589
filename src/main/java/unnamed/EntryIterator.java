/*
 * Walks an EntryMap by index and returns itself as the Map.Entry for the current position, so an
 * entry obtained from next() reads whichever index the iterator holds when it is used. Entry
 * methods and remove need a preceding next(), which the valid flag records. remove steps index and
 * lastIndex back so iteration continues over the smaller map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class EntryIterator implements Iterator, Map.Entry {
    public final EntryMap container;
    public int index;
    /**
     * Last index to visit, size - 1 at creation (2 for a size of 3); remove lowers it so hasNext
     * matches the shrinking map.
     */
    public int lastIndex;
    /**
     * Set by next() and cleared by remove(); every entry method and remove() checks it first.
     */
    public boolean valid;

    public EntryIterator(EntryMap map) {
        this.container = map;
        this.lastIndex = map.size - 1;
        // Starts at -1 so the first next() moves to index 0.
        this.index = -1;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this.valid) {
            if ((obj instanceof Map.Entry) && CompatHelpers.areEqual(((Map.Entry) obj).getKey(), this.container.keyAt(this.index)) && CompatHelpers.areEqual(((Map.Entry) obj).getValue(), this.container.valueAt(this.index))) {
                return true;
            }
            return false;
        }
        Formatter.failUnsupported("This container does not support retaining Map.Entry objects");
        return false;
    }

    public final Object getKey() {
        if (this.valid) {
            return this.container.keyAt(this.index);
        }
        Formatter.failUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    public final Object getValue() {
        if (this.valid) {
            return this.container.valueAt(this.index);
        }
        Formatter.failUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    public final boolean hasNext() {
        return this.index < this.lastIndex;
    }

    @Override 
    public final int hashCode() {
        boolean isValid = this.valid;
        int valueHash = 0;
        EntryMap map = this.container;
        if (!isValid) {
            Formatter.failUnsupported("This container does not support retaining Map.Entry objects");
            return 0;
        }
        int keyHash;
        Object key = map.keyAt(this.index);
        if (key != null) {
            keyHash = key.hashCode();
        } else {
            keyHash = 0;
        }
        Object value = map.valueAt(this.index);
        if (value != null) {
            valueHash = value.hashCode();
        }
        // Key and value hashes are combined with XOR, a null counting as 0, as Map.Entry
        // specifies. For example, key hash 6 and value hash 3 give 5.
        return keyHash ^ valueHash;
    }

    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.valid = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        if (this.valid) {
            this.container.removeAt(this.index);
            // Both step back by one so the following next() visits the same index again and
            // hasNext sees one fewer element. For example, index 1 and lastIndex 2 become 0 and 1.
            this.index--;
            this.lastIndex--;
            this.valid = false;
            return;
        }
        // Calling remove without a preceding next(), or twice in a row, throws
        // IllegalStateException.
        throw new IllegalStateException();
    }

    public final Object setValue(Object obj) {
        if (this.valid) {
            return this.container.setValueAt(this.index, obj);
        }
        Formatter.failUnsupported("This container does not support retaining Map.Entry objects");
        return null;
    }

    /**
     * Goes through getKey and getValue, so it also needs a current entry.
     */
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
