/*
 * Robolectric round trips for the settings screen's backup features: export to a chosen file and
 * import it back, and share as text and import from the clipboard. Each test starts with two items
 * encrypted under a fixed key. After exporting it clears the table, then checks that only the
 * export password brings both items back. choose, exportPassword and importPassword drive the
 * dialogs at fixed list positions, and storedPasswords decrypts whatever the database then holds.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import converter.Crypter
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ExportImportTest {
    private lateinit var settings: SettingActivity

    @Before
    fun twoItems() {
        resetData()
        // A fixed key makes the app count as unlocked, so items can be encrypted before the
        // settings screen opens.
        App.crypto = Crypter("key")
        db { listOf("pw-1", "pw-2").forEach { App.db.insert(PasswordItem(null, it, "a", "u", "m", App.crypto.encrypt(it), 1L)) } }
        settings = start(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra("count", 2))
    }

    /**
     * Clicks the settings row at position, checks that the confirmation message equals the agree
     * string, then accepts it.
     */
    private fun choose(position: Int, agree: Int) {
        settings.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position).performClick()
        settle()
        assertEquals(text(agree), lastDialog().message())
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * On a mismatch the dialog stays open, so a caller can read tvInfo from lastDialog after this
     * returns.
     */
    private fun exportPassword(first: String, second: String) {
        lastDialog().findViewById<EditText>(R.id.etPassword1)!!.setText(first)
        lastDialog().findViewById<EditText>(R.id.etPassword2)!!.setText(second)
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun importPassword(password: String) {
        lastDialog().findViewById<EditText>(R.id.etPassword)!!.setText(password)
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
        settle()
    }

    private fun storedPasswords() = db { App.db.getAll() }.map { App.crypto.decrypt(it.password!!) }.sorted()

    @Test
    fun exportToFileThenImportFromFile() {
        choose(4, R.string.export_data_agree)
        // Entries that differ keep the dialog up and show password_not_match in tvInfo.
        exportPassword("backup12", "backup13")
        assertEquals(text(R.string.password_not_match), lastDialog().findViewById<TextView>(R.id.tvInfo)!!.text)
        // "backup 12" against "backup12" is accepted, and the later import with backup12 succeeds,
        // so the space does not count toward the export password.
        exportPassword("backup 12", "backup12")
        val create = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.action)
        // The suggested title is zpm_, eight digits, a dash, six digits and .txt.
        assertTrue(Regex("zpm_\\d{8}-\\d{6}\\.txt").matches(create.getStringExtra(Intent.EXTRA_TITLE)!!))
        val file = File(app.cacheDir, "export.txt")
        // Answering the create-document request with a URI for a cache file makes the export write
        // its text there.
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle(30)
        assertEquals(text(R.string.export_data_complete), toast())
        // The exported text never contains a plain item password such as pw-1.
        assertFalse(file.readText().contains("pw-1"))

        // Emptying the table ensures that any rows seen afterwards came from the import.
        db { App.db.clearAllTables() }
        // Row 3 opens the document picker directly, without a confirmation dialog.
        settings.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(3).performClick()
        val open = shadowOf(settings).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.action)
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
        // A wrong password imports nothing and shows can_not_import_data.
        importPassword("wrongpw12")
        assertEquals(text(R.string.can_not_import_data), toast())
        assertTrue(storedPasswords().isEmpty())
        // The same file is delivered again so a second attempt can use the right password.
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
        importPassword("backup12")
        assertEquals(listOf("pw-1", "pw-2"), storedPasswords())
        // import_complete is formatted with the number of items restored, here 2.
        assertEquals(text(R.string.import_complete, 2), toast())
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
    }

    @Test
    fun shareThenImportFromTheClipboard() {
        // Row 6 exports as shared text instead of a file, so a chooser starts rather than a
        // document request.
        choose(6, R.string.export_data_agree)
        exportPassword("backup12", "backup12")
        settle(30)
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The exported text is read from EXTRA_TEXT of the intent wrapped inside the chooser.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

        db { App.db.clearAllTables() }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clip holds no export data, so the import below fails with can_not_import_data.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        choose(5, R.string.import_data_agree)
        importPassword("backup12")
        assertEquals(text(R.string.can_not_import_data), toast())
        // With the shared text on the clipboard, row 5 imports both items back using the same
        // password.
        clipboard.setPrimaryClip(ClipData.newPlainText("export", shared))
        choose(5, R.string.import_data_agree)
        importPassword("backup12")
        assertEquals(listOf("pw-1", "pw-2"), storedPasswords())
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
    }
}
