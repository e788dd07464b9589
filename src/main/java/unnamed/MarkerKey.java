/*
 * An empty class without equals or hashCode, so map lookups match it by object identity.
 */
package unnamed;

public final class MarkerKey {
}
