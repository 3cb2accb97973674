/*
 * Shared helpers for the Robolectric tests: the application, waiting for coroutine work, database
 * calls on IO, resetting data, starting activities, and working PIN pads, dialogs and toasts. Most
 * UI helpers end in settle, so callers can assert right after a tap. resetData clears the data
 * store, reopens the database and then clears its tables through the reopened instance.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.handlers.AbsPinFragment
import app.util.getDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kr.ralnevio.app.znpasswordmanager.db.InfoDb
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A getter, so each access returns the application of the current test.
 */
val app: App get() = ApplicationProvider.getApplicationContext()

/** Runs the main looper while the IO work of the coroutines finishes. */
fun settle(rounds: Int = 20) = repeat(rounds) {
    // Each round runs queued main-thread work and then waits 20 ms for IO threads; the default 20
    // rounds give about 400 ms.
    shadowOf(Looper.getMainLooper()).idle()
    Thread.sleep(20)
}

/** Database calls are refused on the main thread. */
fun <T> db(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Opens the database again, as a new start of the app does. */
fun restartApp() {
    // Clearing instance keeps the closed database from being reused when onCreate opens it again.
    InfoDb.instance?.close()
    InfoDb.instance = null
    app.onCreate()
}

/** An empty data store and database, as on a new device. */
fun resetData() {
    runBlocking { getDataStore(app).edit { it.clear() } }
    restartApp()
    db { App.db.clearAllTables() }
    // Dropping recorded dialogs keeps lastDialog from returning one left over from an earlier
    // test.
    ShadowDialog.reset()
}

/**
 * setup takes the activity through create, start and resume and makes it visible; settle then lets
 * its coroutines finish.
 */
fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get().also { settle() }

/**
 * The screens swap fragments in the view with id frame; null if none is attached.
 */
fun FragmentActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.frame)

/** Taps the PIN pad's keys, whose digits are shuffled. */
fun FragmentActivity.typePin(pin: String) {
    val b = (current() as AbsPinFragment).binding!!
    val keys = listOf(b.btn0, b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9)
    // Each key's tag holds its digit, so keys are found by tag, not position; first throws for a
    // character no key carries.
    pin.forEach { d -> keys.first { it.tag.toString() == d.toString() }.performClick() }
    settle()
}

/**
 * Fails if no dialog has been shown or if the latest one is not an AlertDialog.
 */
fun lastDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun AlertDialog.press(which: Int) {
    // getButton gives null for a button the dialog lacks, and the assertion reports that before
    // the click.
    val button: Button? = getButton(which)
    assertNotNull(button)
    button!!.performClick()
    settle()
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * Formats a string resource with arguments, so expected texts follow the app's resources.
 */
fun text(id: Int, vararg args: Any): String = app.getString(id, *args)

/**
 * Reads the dialog's standard message view; the !! fails for a dialog without a message.
 */
fun AlertDialog.message(): String = findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
