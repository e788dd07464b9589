package unnamed;

/**
 * Compared with the installed package's version code; equal to this counts as new enough.
 */
public final class PlayServicesVersion {
    // The lowest Play services version code the app accepts.
    public static final int versionCode = 12451000;
}
