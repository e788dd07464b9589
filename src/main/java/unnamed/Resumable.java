/*
 * Something resumed with a result object that exposes the context it runs in.
 */
package unnamed;

public interface Resumable {
    ContextElement getContext();

    void resumeWith(Object result);
}
