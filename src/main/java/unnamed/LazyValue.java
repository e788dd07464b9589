package unnamed;

/**
 * Makes its value on the first getValue call and keeps it after.
 */
public abstract class LazyValue {
    public Object value;

    protected abstract Object create();

    /**
     * Synchronized so two threads never both create it. A null result is made again on every call.
     */
    public final synchronized Object getValue() {
        if (this.value == null) {
            this.value = create();
        }
        return this.value;
    }
}
