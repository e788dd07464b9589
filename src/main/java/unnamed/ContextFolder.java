/*
 * Applies one fold step whose behavior the kind selects. The steps accumulate a flag, merge
 * contexts, count thread elements or find the first one, or record the updated values of thread
 * elements into a ThreadState.
 */
package unnamed;

/** The fold steps CompatUtils uses, by kind. */
public final class ContextFolder implements BinaryOperation {
    public final int kind;

    public ContextFolder(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object acc, Object element) {
        boolean thread = element instanceof ThreadElement;
        switch (this.kind) {
            case 2:
                // Thread elements are the ones copied for a child.
                return Boolean.valueOf(((Boolean) acc).booleanValue() || thread);
            case 3:
            case 4:
                // Kinds 3 and 4 build a combined context by adding each element onto the
                // accumulator.
                return ((ContextElement) acc).plus((ContextElement) element);
            case 5:
                // Counts thread elements; folding from 0 over two thread elements and one other
                // element gives 2.
                return thread ? Integer.valueOf(((Integer) acc).intValue() + 1) : acc;
            case 6:
                // Keeps the first thread element found; once the accumulator is non-null it is
                // returned unchanged.
                return acc != null || !thread ? acc : element;
            default:
                // Any other kind fills the ThreadState in fold order. The value returned by
                // updateThreadContext goes in values at the same index as its element in elements,
                // and then count advances. Both arrays need a slot for every thread element.
                if (thread) {
                    ThreadState state = (ThreadState) acc;
                    state.values[state.count] = ((ThreadElement) element).updateThreadContext(state.context);
                    state.elements[state.count++] = (ThreadElement) element;
                }
                return acc;
        }
    }
}
