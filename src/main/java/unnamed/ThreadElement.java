package unnamed;

/** A context element that sets thread state. */
public interface ThreadElement extends ContextEntry {
    /** Installs this element's state on the current thread and returns the state it replaced. */
    Object updateThreadContext(ContextElement context);

    /**
     * Pass the value updateThreadContext returned, unchanged, to put back the earlier state.
     */
    void restoreThreadContext(ContextElement context, Object oldState);
}
