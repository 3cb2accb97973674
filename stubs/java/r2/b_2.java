package r2;

import android.util.Log;

/**
 * Stand-in for Crashlytics' internal Logger: P is the shared instance, j logs at debug level and v
 * logs a warning, both under the "FirebaseCrashlytics" tag.
 */
public final class b_2 {
    public static final b_2 P = new b_2();

    private static final String TAG = "FirebaseCrashlytics";

    /** d(msg) */
    public void j(String msg) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, msg, null);
        }
    }

    /** w(msg, throwable) */
    public void v(String msg, Throwable t) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, msg, t);
        }
    }
}
