package unnamed;

/** A context element that sets thread state. */
public interface ThreadElement extends ContextEntry {
}
