/*
 * A node in a singly linked chain that gives the link after it.
 */
package unnamed;

public interface ChainLink {
    ChainLink next();
}
