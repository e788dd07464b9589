package unnamed;

/**
 * Answers one method call: success as [value], error as [code, message, details], complete as null.
 */
public final class MethodResult implements ErrorListener {
    public final MessageReply reply;

    public MethodResult(MessageReply reply) {
        this.reply = reply;
    }

    public final void success(Object value) {
        // Wrapped in a list so that a null value still differs from complete().
        this.reply.reply(ListFactory.singleton(value));
    }

    public final void error(String code, String message, Object details) {
        this.reply.reply(ArrayHelper.asList(new Object[]{code, message, details}));
    }

    public final void complete() {
        this.reply.reply(null);
    }

    @Override
    public final void onError(int code) {
        // Errors maps 2 to a position error and every other code to disabled services; details
        // stay null.
        error(Errors.code(code), Errors.message(code), null);
    }
}
