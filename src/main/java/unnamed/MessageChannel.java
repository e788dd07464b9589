package unnamed;

/**
 * A named channel on a messenger. The one-argument form is the emoji font's metadata repo, which
 * only keeps its MetadataList.
 */
public final class MessageChannel {
    public final MessengerConnection messenger;
    public final String name;
    public final MessageCodec codec;
    public final int kind;
    public final MetadataList metadata;

    public MessageChannel(MessengerConnection messenger, String name, MessageCodec codec, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = kind;
        // Channel form: it has no metadata.
        this.metadata = null;
    }

    public MessageChannel(MetadataList metadata) {
        this.messenger = null;
        this.name = null;
        this.codec = null;
        // Repo form: messenger is null, so setMessageHandler and send throw NullPointerException.
        this.kind = 0;
        this.metadata = metadata;
    }

    public final void setMessageHandler(MessageHandler handler) {
        this.messenger.setMessageHandler(this.name, handler);
    }

    public final void send(Object message, SnapshotListener callback) {
        // The answer, if any, comes back through callback.
        this.messenger.send(this.name, message, callback);
    }
}
