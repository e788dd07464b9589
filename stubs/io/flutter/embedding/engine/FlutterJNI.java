package io.flutter.embedding.engine;

/**
 * Stand-in for the engine's native bridge: there is no native engine here, so the font prefetch
 * only records that it was asked for.
 */
public final class FlutterJNI {
    public boolean fontManagerPrefetched;

    public void prefetchDefaultFontManager() {
        this.fontManagerPrefetched = true;
    }
}
