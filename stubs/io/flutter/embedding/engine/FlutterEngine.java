package io.flutter.embedding.engine;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import unnamed.MessageHandler;
import unnamed.MessageReply;
import unnamed.MessengerConnection;
import unnamed.SnapshotListener;

/**
 * Stand-in for the Flutter engine, which is not served here. It keeps one handler per channel and
 * shows a plain empty view (the Dart UI is not here). With no Dart isolate, a message sent to Dart
 * is answered with null, as the engine answers when Dart has no listener. deliverFromDart plays the
 * Dart side: it hands a message to the channel's handler and returns what the handler replied.
 */
public final class FlutterEngine implements MessengerConnection {
    public final View view;
    public final FlutterJNI flutterJni = new FlutterJNI();
    public final Map<String, MessageHandler> handlers = new HashMap<String, MessageHandler>();

    public FlutterEngine(Context context) {
        this.view = new View(context);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }

    @Override
    public void send(String channel, Object message, SnapshotListener callback) {
        if (callback != null) {
            callback.onReply(null);
        }
    }

    public Object deliverFromDart(String channel, Object message) {
        final Object[] answer = new Object[1];
        this.handlers.get(channel).handleCall(message, new MessageReply() {
            @Override
            public void reply(Object reply) {
                answer[0] = reply;
            }
        });
        return answer[0];
    }
}
