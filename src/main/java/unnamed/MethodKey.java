/*
 * Hash key that pairs an index with a Method, which the constructor makes accessible.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
   public final int index;
   public final Method method;

   public MethodKey(int index, Method method) {
      this.index = index;
      this.method = method;
      method.setAccessible(true);
   }

   @Override
   public final boolean equals(Object key) {
      boolean value;
      if (this == key) {
         value = true;
      } else if (key instanceof MethodKey) {
         MethodKey that = (MethodKey) key;
         // Equality ignores the declaring class and parameter types, so two overloads with the
         // same name and index are equal.
         if (this.index != that.index || !this.method.getName().equals(that.method.getName())) {
            value = false;
         } else {
            value = true;
         }
      } else {
         value = false;
      }

      return value;
   }

   @Override
   public final int hashCode() {
      // Uses only index and name, which keeps it consistent with equals. For example, index 2 and
      // name run give 62 plus the string hash of run.
      return this.index * 31 + this.method.getName().hashCode();
   }
}
