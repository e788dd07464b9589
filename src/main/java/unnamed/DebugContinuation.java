/*
 * A resumable continuation whose subclasses must supply their own string form.
 */
package unnamed;

public abstract class DebugContinuation implements Resumable {
    public abstract String toString();
}
