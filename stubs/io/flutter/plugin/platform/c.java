package io.flutter.plugin.platform;

/**
 * Stand-in for Flutter's platform-views controller; e(boolean) keeps the flag it was given.
 */
public class c {
    public boolean flag;

    public void e(boolean z) {
        this.flag = z;
    }
}
