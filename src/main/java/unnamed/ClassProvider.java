/*
 * Lets an implementation report a single target Class to its caller.
 */
package unnamed;

public interface ClassProvider {
    Class getTargetClass();
}
