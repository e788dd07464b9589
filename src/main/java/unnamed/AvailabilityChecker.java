/*
 * Reports whether the Play services package is installed, new enough and enabled, maps each
 * failing code to an intent that can fix it, and posts a notification for a code. The code from
 * checkAvailability is the key for both getResolution and showErrorNotification. The notification
 * id is also the code, so a later notice for the same code updates the earlier one instead of
 * adding a second.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Checks the Play services package on the device: 0 available, 1 missing, 2 too old, 3 disabled.
 */
public final class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();
    public static final String PACKAGE = "com.google.android.gms";

    /**
     * The checks run in the order installed, version, enabled. A missing package is therefore 1
     * before any version is read. For example, versionCode 10 with minVersion 12 gives 2 whether
     * the package is enabled or not.
     */
    public int checkAvailability(Context context, int minVersion) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
        if (info.versionCode < minVersion) {
            return 2;
        }
        // Only an installed package that is new enough reaches this line; 0 means usable.
        return info.applicationInfo.enabled ? 0 : 3;
    }

    /**
     * The store page of the package for 1 and 2, its app-details settings for 3, else null.
     */
    public Intent getResolution(Context context, int errorCode, String trackingSource) {
        if (errorCode == 1 || errorCode == 2) {
            // setPackage limits resolution to the store app, so this intent resolves only where
            // that app is installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE)).setPackage("com.android.vending");
        }
        if (errorCode == 3) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + PACKAGE));
        }
        return null;
    }

    public void showErrorNotification(Context context, int errorCode, PendingIntent pendingIntent) {
        // Any code outside 1 to 3, 0 included, gets the not-supported text.
        String text = errorCode == 1 ? "Get Google Play services" : errorCode == 2 ? "Update Google Play services"
                : errorCode == 3 ? "Enable Google Play services" : "Google Play services is not supported";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels are required from API 26 on; the channel id reuses the package name.
        if (CompatUtils.isApi26OrLater()) {
            manager.createNotificationChannel(new NotificationChannel(PACKAGE, "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, PACKAGE);
        } else {
            builder = new Notification.Builder(context);
        }
        // Auto-cancel removes the notice once the user taps it and the pending intent is sent.
        builder.setSmallIcon(android.R.drawable.stat_sys_warning).setContentTitle(text).setContentIntent(pendingIntent).setAutoCancel(true);
        // Reusing the error code as the id keeps at most one notice per code.
        manager.notify(errorCode, builder.build());
    }
}
