/*
 * A list base that offers a reversed view and requires subclasses to return their sublists as this
 * same type.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public ImmutableList reverse() {
        return new ReversedList(this);
    }

    @Override
    public abstract ImmutableList subList(int fromIndex, int toIndex);
}
