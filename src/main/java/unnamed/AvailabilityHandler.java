/*
 * Handler that, on message 1, asks AvailabilityChecker for the current status and, for four error
 * codes, requests an error notification with a resolution PendingIntent when one exists. Any other
 * message is only logged.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class AvailabilityHandler extends BaseHandler {
   public final AvailabilityChecker availability;
   public final Context appContext;

   public AvailabilityHandler(AvailabilityChecker availability, Context context) {
      // Falls back to the main looper when the constructing thread has none, so construction works
      // from any thread.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
      this.availability = availability;
      // Holds the application context rather than the caller's, so a short-lived context is not
      // retained by the handler.
      this.appContext = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if (what != 1) {
         Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
      } else {
         AvailabilityChecker availability = this.availability;
         Context context = this.appContext;
         int errorCode = availability.checkAvailability(context, PlayServicesVersion.versionCode);
         // Only these error codes get a user-facing notification
         if (errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9) {
            Intent resolution = availability.getResolution(context, errorCode, "n");
            PendingIntent pendingIntent;
            if (resolution == null) {
               pendingIntent = null;
            } else {
               // With request code 0 and FLAG_UPDATE_CURRENT, a later call reuses the same
               // PendingIntent and replaces its extras.
               pendingIntent = PendingIntent.getActivity(context, 0, resolution, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // pendingIntent is null when no resolution exists, and the notification is still
            // requested.
            availability.showErrorNotification(context, errorCode, pendingIntent);
         }
      }

   }
}
