package unnamed;

/** A sequence over an iterator, read once. */
public final class Sequence {
    public final IteratorWrapper source;

    public Sequence(IteratorWrapper source) {
        // Stored as given, so whoever else holds the wrapper shares its position.
        this.source = source;
    }
}
