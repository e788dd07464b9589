package unnamed;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Holds a reference to the engine only.
 */
public final class EngineTask {
    public final FlutterEngine engine;

    public EngineTask(FlutterEngine engine) {
        this.engine = engine;
    }
}
