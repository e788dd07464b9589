/*
 * Marker interface with no methods; implementors declare nothing through it.
 */
package unnamed;

public interface ReflectedCallable {
}
