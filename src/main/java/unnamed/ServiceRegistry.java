/*
 * Builds, once at class load, an immutable list holding a single ServiceProvider. A failure while
 * creating it is rethrown as ServiceConfigurationError during class initialization.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
   public static final List services;

   static {
      Iterator iterator;
      try {
         iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      IteratorWrapper wrapper = new IteratorWrapper(iterator);
      services = ImmutableLists.toList(new Sequence(wrapper));
   }
}
