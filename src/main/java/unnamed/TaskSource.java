/*
 * Completes a shared Result: setResult stores a value, while setException stores a failure, which
 * makes isSuccess false.
 */
package unnamed;

public final class TaskSource {
    public final Result result = new Result();

    public void setResult(Object value) {
        this.result.value = value;
    }

    public void setException(Exception exception) {
        this.result.exception = exception;
    }
}
