/*
 * Marker interface that extends ChainLink without adding any methods.
 */
package unnamed;

public interface ResultContinuation extends ChainLink {
}
