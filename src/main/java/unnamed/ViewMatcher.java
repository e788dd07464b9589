/*
 * Predicate that decides whether a given View matches.
 */
package unnamed;

import android.view.View;

public interface ViewMatcher {
    boolean matchesView(View view);
}
