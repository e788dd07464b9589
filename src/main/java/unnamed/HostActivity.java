/*
 * onCreate builds the engine, shows its view, hands the registrar's task queue to the callback
 * setup, and binds the two geocoding default-constructor channels to handlers that share one
 * ApiHost. onActivityResult passes each result on to the shared ActivityResultHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * The program's start: hosts the engine, shows its view and registers the app's plugin channels on
 * its messenger.
 */
public class HostActivity extends Activity {
    public FlutterEngine engine;
    public ApiHost geocodingApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine has to exist first, because its view and messenger are used in every later
        // step.
        this.engine = new FlutterEngine(this);
        setContentView(this.engine.view);
        InstanceManagerApi registrar = new InstanceManagerApi(this.engine);
        // registerCallbacks receives the registrar's task queue, the same queue that geocodingApi
        // reaches through its registrar.
        CompatUtils.registerCallbacks(this.engine, registrar.instanceManager);
        this.geocodingApi = new ApiHost(registrar);
        // Both channels share one codec, which is created on the first getValue call and reused
        // after that.
        MessageCodec codec = (MessageCodec) InstanceManagerApi.codec.getValue();
        // Handler kinds 12 and 14 select which constructor each channel serves; both handlers
        // share geocodingApi.
        new MessageChannel(this.engine, "dev.flutter.pigeon.geocoding_android.GeocodeListener.pigeon_defaultConstructor", codec, 2)
                .setMessageHandler(new ChannelHandler(12, this.geocodingApi));
        new MessageChannel(this.engine, "dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_defaultConstructor", codec, 2)
                .setMessageHandler(new ChannelHandler(14, this.geocodingApi));
        // This is set on every onCreate and replaces any earlier instance.
        ActivityResultHandler.instance = new ActivityResultHandler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity's own handling runs first, and then the shared handler sees the same
        // result.
        ActivityResultHandler.instance.onActivityResult(requestCode, resultCode, data);
    }
}
