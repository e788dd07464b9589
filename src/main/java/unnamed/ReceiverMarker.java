/*
 * Holds one shared marker instance, NONE, with no state.
 */
package unnamed;

public final class ReceiverMarker {
    public static final ReceiverMarker NONE = new ReceiverMarker();
}
