/*
 * Opens the app's default shared preferences file (package name plus "_preferences") in private
 * mode. getInstance passes the application context so that no Activity is held, and it builds a
 * new wrapper on every call.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences of older versions ("id", "check_string", "auto_finish"), read once at start to
 * fill the data store.
 */
class LegacyPrefs private constructor(context: Context) {
    val sharedPrefs: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    companion object {
        fun getInstance(context: Context) = LegacyPrefs(context.applicationContext)
    }
}
