/*
 * Wraps one element, which may be null, in an immutable single-item list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static List singleton(Object element) {
        return Collections.singletonList(element);
    }
}
