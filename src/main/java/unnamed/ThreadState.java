/*
 * Parallel fixed-size arrays pairing each ThreadElement with a saved value, plus the owning
 * context and a count starting at zero.
 */
package unnamed;

public final class ThreadState {
    public final ThreadElement[] elements;
    public final Object[] values;
    public final ContextElement context;
    public int count;

    public ThreadState(int size, ContextElement context) {
        this.elements = new ThreadElement[size];
        this.values = new Object[size];
        this.context = context;
    }
}
