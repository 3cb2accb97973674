/*
 * Gets a color int from a resource id through ContextCompat, which covers the API difference in
 * Resources.getColor.
 */
package app.fragment.callbacks;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a color resource for the given context's theme on every API level.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
