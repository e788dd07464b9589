package unnamed;

/** One element of a context; an element is itself a context of one. */
public interface ContextEntry extends ContextElement {
}
