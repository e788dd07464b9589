package unnamed;

public final class ThreadState {
    public final ThreadElement[] elements;
    public int count;

    public ThreadState(int size, ContextElement context) {
        this.elements = new ThreadElement[size];
    }
}
