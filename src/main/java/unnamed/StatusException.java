/*
 * Checked exception carrying only an integer status code and no message.
 */
package unnamed;

public final class StatusException extends Exception {
    public final int code;

    public StatusException(int code) {
        this.code = code;
    }
}
