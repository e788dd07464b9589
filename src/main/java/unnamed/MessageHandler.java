/*
 * Handles one incoming channel message and answers through the given reply.
 */
package unnamed;

public interface MessageHandler {
    void handleCall(Object message, MessageReply reply);
}
