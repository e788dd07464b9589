package unnamed;

/**
 * The engine's binary messenger. Messages travel as plain Java objects (List, Long, Double, String,
 * null).
 */
public interface MessengerConnection {
    /**
     * Registers handler for calls arriving on channel.
     */
    void setMessageHandler(String channel, MessageHandler handler);

    void send(String channel, Object message, SnapshotListener callback);
}
