package unnamed;

/**
 * Only stores the outcome it receives; its context is always empty.
 */
public final class BitmapContinuation implements Resumable {
   // The PNG bytes, or a ResultFailure.
   public Object result;

   @Override
   public ContextElement getContext() {
      return EmptyContext.INSTANCE;
   }

   @Override
   public void resumeWith(Object result) {
      this.result = result;
   }
}
