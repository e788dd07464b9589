/*
 * Builds the emoji-font loader from the first content provider that answers the load-emoji-font
 * action, and raises cast errors that name the value's runtime class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class ArrayBase {
    public static FontConfig createFontConfig(Context context) {
        List<ResolveInfo> providers = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        // With no provider on the device there is nothing to load from, so callers get null
        // instead of a config.
        if (providers.isEmpty()) {
            return null;
        }
        // Only the first match is used, in the order the package manager returns them.
        ProviderInfo info = providers.get(0).providerInfo;
        FontsContractHelper provider = new FontsContractHelper(info.authority, "emojicompat-emoji-font");
        return new FontConfig(new FontRequestLoader(context, provider));
    }

    /**
     * Always throws; a null value is named as null, as in "null cannot be cast to String".
     */
    public static void throwCastError(Object value, String type) {
        String name = value == null ? "null" : value.getClass().getName();
        throw new ClassCastException(name + " cannot be cast to " + type);
    }
}
