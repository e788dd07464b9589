package unnamed;

/**
 * The answer back to the Dart side.
 */
public interface MessageReply {
    /**
     * A null reply means the call completed without a value.
     */
    void reply(Object reply);
}
