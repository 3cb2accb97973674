/*
 * Checks a new password against its confirmation and returns a localized message, or an empty
 * string when every check passes; it also holds a shared marker object.
 */
package app.common;

import android.content.Context;

import kr.ralnevio.app.znpasswordmanager.R;

public final class PasswordUtils {
    /**
     * Marks a LazyValue whose initializer has not run yet; no real value is this object.
     */
    public static final Object UNINITIALIZED = new Object();

    /**
     * Returns "" for an acceptable password, else the message to show. The checks run in order:
     * empty, shorter than 6 characters, then different from the confirmation.
     */
    public static String validate(Context context, String password, String confirm) {
        // password must not be null or isEmpty throws NullPointerException; a null confirm only
        // makes the last check fail.
        if (password.isEmpty()) {
            return context.getString(R.string.input_password_plz);
        }
        // length counts UTF-16 chars, so "abc12" (5) gets the minimum-length message while
        // "abc123" (6) passes.
        if (password.length() < 6) {
            return context.getString(R.string.password_min_length);
        }
        if (!password.equals(confirm)) {
            return context.getString(R.string.password_not_match);
        }
        return "";
    }

    private PasswordUtils() {}
}
