/*
 * Abstract base that is both a Request, built with null and 0, and an Event.
 */
package unnamed;

public abstract class BaseMessage extends Request implements Event {
   public static final int NONE = 0;

   protected BaseMessage() {
      super(null, 0);
   }
}
