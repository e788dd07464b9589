/*
 * Answers each Dart call with a one-element list on success, or with a three-string error list on
 * any throwable, so a reply is always sent.
 */
package unnamed;

import android.util.Log;

import java.util.List;

/** Kind 0 drops the strong reference of the id sent from Dart; kind 1 clears the manager. */
public final class InstanceManagerHandler implements MessageHandler {
    public final TaskQueue instanceManager;
    public final int kind;

    public InstanceManagerHandler(TaskQueue instanceManager, int kind) {
        this.instanceManager = instanceManager;
        this.kind = kind;
    }

    @Override
    public void handleCall(Object message, MessageReply reply) {
        List wrapped;
        try {
            // Runs before the work of either kind; if it throws, the caller still gets an error
            // reply.
            this.instanceManager.logFinalizerStopped();
            if (this.kind == 0) {
                // Kind 0 expects a list whose first item is a Long id; any other shape fails the
                // cast and is reported as an error.
                this.instanceManager.removeStrongReference((Long) ((List) message).get(0));
            } else {
                // Any kind other than 0 clears the manager.
                this.instanceManager.clear();
            }
            // A list holding null means success with no value.
            wrapped = ListFactory.singleton(null);
        } catch (Throwable e) {
            // The error list holds the simple class name, then toString, then the cause with the
            // stack trace; a ClassCastException, for example, puts its simple name first.
            wrapped = ArrayHelper.asList(new String[]{e.getClass().getSimpleName(), e.toString(),
                    Errors.concat("Cause: ", e.getCause(), ", Stacktrace: ", Log.getStackTraceString(e))});
        }
        reply.reply(wrapped);
    }
}
