package unnamed;

/**
 * A key event waiting for the engine's answer; handled stays null until it is told.
 */
public final class KeyEventListener {
    public Boolean handled;

    public final void onHandled(boolean handled) {
        // Boxed here; after the first call, handled is never null again.
        this.handled = handled;
    }
}
