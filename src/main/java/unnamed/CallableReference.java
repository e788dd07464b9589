/*
 * Abstract serializable reference to a named callable on an owner class, with an optional
 * receiver. computeReflected picks a provider for the owner depending on topLevel.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements ReflectedCallable, Serializable {
   /**
    * Marked transient, so it is not serialized and is null after deserialization.
    */
   public transient ReflectedCallable reflected;
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean topLevel;

   public CallableReference(Object receiver, Class owner, String name, String signature, boolean topLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.topLevel = topLevel;
   }

   /**
    * Builds a new provider on each call, and nothing here stores it in reflected.
    */
   public final ClassProvider computeReflected() {
      ClassProvider provider;
      if (this.topLevel) {
         // Top-level declarations are wrapped directly instead of being looked up as a class
         provider = new FunctionReference(this.owner);
      } else {
         provider = ReflectionFactory.classOf(this.owner);
      }

      return provider;
   }
}
