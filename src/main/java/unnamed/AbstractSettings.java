/*
 * Request base for settings services, constructed with a null first argument and flags 0.
 */
package unnamed;

public abstract class AbstractSettings extends Request implements SettingsService {
    public static final int defaultFlags = 0;

    protected AbstractSettings() {
        super(null, defaultFlags);
    }
}
