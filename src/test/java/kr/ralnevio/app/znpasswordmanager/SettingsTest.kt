/*
 * Checks the settings list of SettingActivity: the seven rows and their titles, the default-id
 * dialog whose value then appears in AddItemActivity, the auto-finish toggle and the delete-all
 * menu action. Each test starts from resetData, sets App.crypto to a Crypter with a fixed key so
 * items can be encrypted, and opens the activity with a count extra of 2. The tall h1200dp
 * qualifier keeps all seven rows laid out, since row() reads RecyclerView children by index and a
 * row off screen would have no child view.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.getDataStore
import app.util.isAutoFinish
import converter.Crypter
import kotlinx.coroutines.runBlocking
import kr.ralnevio.app.znpasswordmanager.ui.AddItemActivity
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity
import model.PasswordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {
    /**
     * Set anew in open() before every test.
     */
    private lateinit var settings: SettingActivity

    @Before
    fun open() {
        resetData()
        App.crypto = Crypter("key")
        settings = start(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra("count", 2))
    }

    /**
     * Returns the laid-out child at the index, which matches the adapter position only while the
     * list is not scrolled.
     */
    private fun row(position: Int) = settings.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)

    @Test
    fun listShowsTheEntriesAndTheDefaultIdReachesTheAddScreen() {
        // Reads text1 of the first seven rows in order, so the expected list fixes their order as
        // well as their strings.
        val titles = (0 until 7).map { row(it).findViewById<TextView>(R.id.text1).text.toString() }
        assertEquals(listOf(R.string.set_default_id, R.string.set_auto_finish, R.string.change_password, R.string.import_data_file,
            R.string.export_data_file, R.string.import_data, R.string.export_data).map { text(it) }, titles)
        assertEquals(text(R.string.set_default_id_desc), row(0).findViewById<TextView>(R.id.text2).text.toString())
        assertEquals(7, settings.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        // Tapping the first row opens a dialog with an et_id field; settle lets it show before
        // lastDialog picks it up.
        row(0).performClick()
        settle()
        lastDialog().findViewById<EditText>(R.id.et_id)!!.setText("me@example.com")
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
        // A newly started AddItemActivity prefills its id field with the saved default, which
        // proves the positive button stored it.
        assertEquals("me@example.com", start(AddItemActivity::class.java).binding.etId.text.toString())
    }

    @Test
    fun autoFinishIsTurnedOnAndOff() {
        row(1).performClick()
        settle()
        // The first message names the state as off, so a cleared data store means auto-finish is
        // disabled; the positive button turns it on.
        assertEquals(text(R.string.set_auto_finish_dialog_message, "off"), lastDialog().message())
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(runBlocking { getDataStore(app).isAutoFinish() })
        row(1).performClick()
        settle()
        // With it on, the message reads ON and the negative button turns it off, so both buttons
        // and both wordings are covered.
        assertEquals(text(R.string.set_auto_finish_dialog_message, "ON"), lastDialog().message())
        lastDialog().press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(runBlocking { getDataStore(app).isAutoFinish() })
    }

    @Test
    fun deleteAllRemovesEveryItem() {
        // Inserts items n0 and n1 with the password encrypted by the Crypter set in open(), off
        // the main thread through db.
        db { repeat(2) { App.db.insert(PasswordItem(null, "n$it", "", "", "", App.crypto.encrypt("p"), 1L)) } }
        // The menu handler is called directly with a RoboMenuItem, so no options menu has to be
        // inflated.
        settings.onOptionsItemSelected(RoboMenuItem(R.id.action_delete_all))
        settle()
        assertEquals(text(R.string.delete_all_data_agree), lastDialog().message())
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(db { App.db.getAll() }.isEmpty())
        assertEquals(text(R.string.delete_all_data_complete), toast())
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
    }
}
