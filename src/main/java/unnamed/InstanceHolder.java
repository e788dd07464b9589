package unnamed;

/**
 * Keeps a strong reference to instance.
 */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
