/*
 * A two-argument function, used as the step of a context fold.
 */
package unnamed;

public interface BinaryOperation {
    Object invoke(Object obj, Object obj2);
}
