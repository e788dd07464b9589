/*
 * A token whose string form is the name it was built with.
 */
package unnamed;

public final class NamedMarker {
    public final String name;

    public NamedMarker(String name, int i) {
        this.name = name;
    }

    public String toString() {
        return this.name;
    }
}
