package unnamed;

public abstract class AbstractSettings extends Request implements SettingsService {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected AbstractSettings() {
        // defaultFlags is always 0. The base request is built with null and 0.
        super(null, 0);
    }
}
