/*
 * Each read checks its index against the array length, and a sublist copies its range instead of
 * sharing the array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/** An ImmutableList over an array; toList reads a sequence into one. */
public final class ImmutableLists extends ImmutableList {
    public final Object[] items;

    public ImmutableLists(Object[] items) {
        this.items = items;
    }

    public static ImmutableList toList(Sequence sequence) {
        ArrayList list = new ArrayList();
        // Drains the sequence's source iterator, so that iterator is used up afterward.
        Iterator iterator = sequence.source.iterator;
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        // toArray snapshots the collected items, so later changes to the ArrayList don't reach the
        // result.
        return new ImmutableLists(list.toArray());
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the array length before the read; index 3 of a 3-item list
        // is out of range.
        Preconditions.checkElementIndex(index, this.items.length);
        return this.items[index];
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Both bounds are checked against the length before copying; subList(1, 3) of [a, b, c]
        // gives a new array holding [b, c].
        Preconditions.checkFromToIndex(fromIndex, toIndex, this.items.length);
        return new ImmutableLists(Arrays.copyOfRange(this.items, fromIndex, toIndex));
    }
}
