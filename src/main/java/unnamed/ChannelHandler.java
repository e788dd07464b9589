/*
 * One class serves many callback interfaces. kind picks the branch in handleCall and onReply, and
 * each callback casts target to the type it needs, so an instance must be created with a target
 * that matches the callbacks it will receive, or the cast throws ClassCastException. handleCall
 * decodes an incoming message, registers a newly built object under the given identifier and
 * replies with a wrapped result. onReply turns a reply from the other side into a log line, a
 * key-event verdict or a failure registered against an instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelHandler implements LocationResultListener, MapListener, SnapshotListener, ErrorHandler, ViewMatcher, MessageHandler {
   public final int kind;
   public final Object target;

   public ChannelHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onResult(Result result) {
      // target must be a HandlerHolder whose callback is a MethodResult.
      MethodResult callback = (MethodResult)((HandlerHolder)this.target).callback;
      if (!result.isSuccess()) {
         callback.error(Errors.code(3), Errors.message(3), null);
         return;
      }
      LocationResponse response = (LocationResponse)result.getValue();
      if (response != null) {
         LocationSettings settings = response.result.locationSettings;
         boolean gpsUsable = settings != null && settings.gpsUsable;
         boolean networkUsable = settings != null && settings.networkUsable;
         // Succeeds with true if either GPS or network is usable. Missing settings count as
         // neither, which gives false.
         callback.success(gpsUsable || networkUsable);
         return;
      }
      // A successful result with a null response is reported the same way as a failed one, with
      // error 3.
      callback.error(Errors.code(3), Errors.message(3), null);
   }

   @Override
   public void handleCall(Object message, MessageReply reply) {
      ApiHost host = (ApiHost)this.target;
      // Kind 12 registers a SessionTask. Every other kind expects a five-element list and
      // registers a GeoBounds.
      switch (this.kind) {
         case 12: {
            // Unpacking happens before the try, so a message of the wrong shape throws to the
            // caller instead of producing an error reply.
            long identifier = (Long)((List)message).get(0);
            List wrapped;
            try {
               TaskQueue instanceManager = host.registrar.instanceManager;
               SessionTask task = new SessionTask(host);
               instanceManager.logFinalizerStopped();
               instanceManager.addDartCreatedInstance(task, identifier);
               // A success reply is a one-element list holding null.
               wrapped = ListFactory.singleton(null);
            } catch (Throwable e) {
               // Each failure becomes a three-element list. A PigeonError keeps its own code,
               // message and details. Any other throwable is sent as its simple class name, its
               // toString, and a string with its cause and stack trace.
               if (e instanceof PigeonError) {
                  PigeonError error = (PigeonError)e;
                  wrapped = ArrayHelper.asList(new Object[]{error.code, error.message, error.details});
               } else {
                  wrapped = ArrayHelper.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        Errors.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
               }
            }
            reply.reply(wrapped);
            return;
         }
         default: {
            List args = (List)message;
            long identifier = (Long)args.get(0);
            // The four doubles at indices 1 to 4 go to GeoBounds in the order they arrive.
            double firstBound = (Double)args.get(1);
            double secondBound = (Double)args.get(2);
            double thirdBound = (Double)args.get(3);
            double fourthBound = (Double)args.get(4);
            List wrapped;
            try {
               TaskQueue instanceManager = host.registrar.instanceManager;
               GeoBounds bounds = new GeoBounds(firstBound, secondBound, thirdBound, fourthBound);
               instanceManager.logFinalizerStopped();
               instanceManager.addDartCreatedInstance(bounds, identifier);
               wrapped = ListFactory.singleton(null);
            } catch (Throwable e) {
               if (e instanceof PigeonError) {
                  PigeonError error = (PigeonError)e;
                  wrapped = ArrayHelper.asList(new Object[]{error.code, error.message, error.details});
               } else {
                  wrapped = ArrayHelper.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                        Errors.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
               }
            }
            reply.reply(wrapped);
            return;
         }
      }
   }

   @Override
   public boolean matchesView(View view) {
      // target must be a Class array. The method returns true if the view is an instance of any
      // entry, so an empty array matches nothing.
      for(Class type : (Class[])this.target) {
         if (type.isInstance(view)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void onError(Exception exception) {
      ErrorListener listener = (ErrorListener)this.target;
      Log.e("Geolocator", "Error trying to get last the last known GPS location");
      // Reports code 2 to the listener after logging.
      listener.onError(2);
   }

   public void onSnapshot(Bitmap bitmap) {
      Resumable continuation = (BitmapContinuation)this.target;
      // A null bitmap resumes the continuation with a failure instead of bytes.
      if (bitmap == null) {
         PigeonError error = new PigeonError("Snapshot failure", "Unable to take snapshot", null);
         continuation.resumeWith(new ResultFailure(error));
      } else {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // PNG is lossless, so the quality argument 100 does not change the output.
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
         byte[] bytes = stream.toByteArray();
         // Recycled only after compress and toByteArray, because a recycled bitmap's pixels can no
         // longer be used.
         bitmap.recycle();
         continuation.resumeWith(bytes);
      }

   }

   @Override
   public boolean onEntryRemoved(MarkerKey key) {
      MarkerState state = (MarkerState)this.target;
      MarkerListener listener = state.listener;
      if (listener != null) {
         // Passes whatever the marker map holds for key, which may be null if the key is absent.
         listener.onMarkerInfo((MarkerInfo)state.markers.entries.get(key));
      }

      // Always returns false, whether or not a listener was notified.
      return false;
   }

   @Override
   public void onReply(Object reply) {
      // Only case 9 uses this, and it stays false unless the reply says otherwise.
      boolean handled = false;
      switch (this.kind) {
         case 0: {
            long identifier = ((ChannelHolder)this.target).id;
            // Every case except 9 follows one convention. A list longer than one is an error with
            // code, message and details at indices 0 to 2. A shorter list means success, and
            // nothing is done. A non-list reply, including null, means the channel could not be
            // reached.
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object code = list.get(0);
                  // The getClass() calls force a NullPointerException when code or message is
                  // null.
                  code.getClass();
                  Object message = list.get(1);
                  message.getClass();
                  PigeonError error = new PigeonError((String)code, (String)message, (String)list.get(2));
                  new ResultFailure(error);
                  // In this case the error is reported only through this log line, which includes
                  // the identifier.
                  Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
               }
            } else {
               PigeonError error = new PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference'.", "");
               new ResultFailure(error);
               Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
            }
            return;
         }
         case 9: {
            // target is another ChannelHandler whose own target is the KeyEventListener.
            ChannelHandler outer = (ChannelHandler)this.target;
            // A null reply or unreadable JSON still notifies the listener, with false.
            if (reply != null) {
               try {
                  // getBoolean throws if the key is missing or not boolean-like, which leaves
                  // handled false.
                  handled = ((JSONObject)reply).getBoolean("handled");
               } catch (JSONException e) {
                  Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
               }
            }

            ((KeyEventListener)outer.target).onHandled(handled);
            return;
         }
         case 10: {
            Object instance = ((InstanceHolder)this.target).instance;
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object code = list.get(0);
                  code.getClass();
                  Object message = list.get(1);
                  message.getClass();
                  PigeonError error = new PigeonError((String)code, (String)message, (String)list.get(2));
                  // Registers the failure against the instance under the type name "Address". The
                  // other instance cases differ only in this name and the channel.
                  InstanceManager.register("Address", instance, ErrorWrapper.wrap(new ResultFailure(error)));
               }
            } else {
               PigeonError error = new PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Address.pigeon_newInstance'.", "");
               InstanceManager.register("Address", instance, ErrorWrapper.wrap(new ResultFailure(error)));
            }

            return;
         }
         case 11: {
            Object instance = ((InstanceHolder)this.target).instance;
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object code = list.get(0);
                  code.getClass();
                  Object message = list.get(1);
                  message.getClass();
                  PigeonError error = new PigeonError((String)code, (String)message, (String)list.get(2));
                  InstanceManager.register("Build", instance, ErrorWrapper.wrap(new ResultFailure(error)));
               }
            } else {
               PigeonError error = new PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Build.pigeon_newInstance'.", "");
               InstanceManager.register("Build", instance, ErrorWrapper.wrap(new ResultFailure(error)));
            }

            return;
         }
         case 13: {
            Object instance = ((InstanceHolder)this.target).instance;
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object code = list.get(0);
                  code.getClass();
                  Object message = list.get(1);
                  message.getClass();
                  PigeonError error = new PigeonError((String)code, (String)message, (String)list.get(2));
                  InstanceManager.register("Geocoder", instance, ErrorWrapper.wrap(new ResultFailure(error)));
               }
            } else {
               PigeonError error = new PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_newInstance'.", "");
               InstanceManager.register("Geocoder", instance, ErrorWrapper.wrap(new ResultFailure(error)));
            }

            return;
         }
         case 14: {
            Object instance = ((InstanceHolder)this.target).instance;
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object code = list.get(0);
                  code.getClass();
                  Object message = list.get(1);
                  message.getClass();
                  PigeonError error = new PigeonError((String)code, (String)message, (String)list.get(2));
                  InstanceManager.register("GeographicBounds", instance, ErrorWrapper.wrap(new ResultFailure(error)));
               }
            } else {
               PigeonError error = new PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_newInstance'.", "");
               InstanceManager.register("GeographicBounds", instance, ErrorWrapper.wrap(new ResultFailure(error)));
            }

            return;
         }
         // Any kind not matched above lands here and uses the name "Locale".
         default: {
            Object instance = ((InstanceHolder)this.target).instance;
            if (reply instanceof List) {
               List list = (List)reply;
               if (list.size() > 1) {
                  Object code = list.get(0);
                  code.getClass();
                  Object message = list.get(1);
                  message.getClass();
                  PigeonError error = new PigeonError((String)code, (String)message, (String)list.get(2));
                  InstanceManager.register("Locale", instance, ErrorWrapper.wrap(new ResultFailure(error)));
               }
            } else {
               PigeonError error = new PigeonError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Locale.pigeon_newInstance'.", "");
               InstanceManager.register("Locale", instance, ErrorWrapper.wrap(new ResultFailure(error)));
            }

            return;
         }
      }
   }
}
