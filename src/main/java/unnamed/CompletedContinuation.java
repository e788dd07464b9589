/*
 * Continuation whose kind fixes its behaviour. Kind 0, the shared COMPLETED instance, throws
 * IllegalStateException from getContext and resumeWith, and its toString is that same message.
 * Every other kind reports EmptyContext, ignores resumes and uses the default toString.
 */
package unnamed;

public final class CompletedContinuation implements Resumable {
    public static final CompletedContinuation COMPLETED = new CompletedContinuation(0);
    public final int kind;

    public CompletedContinuation(int kind) {
        this.kind = kind;
    }

    public final ContextElement getContext() {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return EmptyContext.INSTANCE;
        }
    }

    public final void resumeWith(Object obj) {
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                return;
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
