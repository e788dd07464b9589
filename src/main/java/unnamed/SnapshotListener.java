package unnamed;

/**
 * Gets the reply to a message sent through MessageChannel.send.
 */
public interface SnapshotListener {
    /**
     * reply is untyped; callers cast it to the shape their message expects.
     */
    void onReply(Object reply);
}
