/*
 * A throwable that carries a code, a message that is also its Throwable message, and untyped
 * details.
 */
package unnamed;

public final class PigeonError extends Throwable {
    public final String code;
    public final String message;
    public final Object details;

    public PigeonError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
