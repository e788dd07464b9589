/*
 * Holds one Iterator, fixed at construction, for callers to read from.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper {
    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }
}
