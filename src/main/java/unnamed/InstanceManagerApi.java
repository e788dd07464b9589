package unnamed;

/** The registrar of the geocoding bridge: the messenger to Dart and the instance manager. */
public final class InstanceManagerApi {
    /**
     * One codec shared by all registrars, made on first use.
     */
    public static final LazyValue codec = new LazyValue() {
        @Override
        protected Object create() {
            return new MessageCodec();
        }
    };

    public final MessengerConnection messenger;
    public final TaskQueue instanceManager;

    public InstanceManagerApi(MessengerConnection messenger) {
        this.messenger = messenger;
        // The manager's ImageCache (kind 0) points back to this registrar.
        this.instanceManager = new TaskQueue(new ImageCache(0, this));
    }
}
