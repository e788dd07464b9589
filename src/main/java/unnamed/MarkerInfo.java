/*
 * An empty class whose instances are MarkerStore's map values and are passed to MarkerListener.
 */
package unnamed;

public final class MarkerInfo {
}
