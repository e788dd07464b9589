/*
 * Returns the Class given at construction as its target class.
 */
package unnamed;

public final class FunctionReference implements ClassProvider {
    public final Class owner;

    public FunctionReference(Class owner) {
        this.owner = owner;
    }

    public final Class getTargetClass() {
        return this.owner;
    }
}
