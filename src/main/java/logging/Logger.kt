/*
 * Sends debug and error messages to Logcat under the tag ZPM. The top-level functions are Kotlin
 * shorthands for the same two calls.
 */
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("ZPM", message)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e("ZPM", message)
    }
}

fun String.logUI() = Logger.log(this)

fun logError(message: String) = Logger.error(message)
