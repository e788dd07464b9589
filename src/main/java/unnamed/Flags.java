package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Flags {
    public static final AtomicBoolean enabled = new AtomicBoolean();
}
