/*
 * Robolectric checks of the add, modify and password-generator screens, each run with a fixed
 * Crypter key over an empty database. The add test covers the saved-id prefill, the refusal of a
 * blank name, and that each field lands in its own column with only the password encrypted. The
 * modify test edits, saves and then deletes one row. The generator test checks that output follows
 * the ticked character classes and the chosen length.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.CheckBox
import android.widget.NumberPicker
import app.dialog.GeneratePasswordDialog
import app.util.SetIdAction
import app.util.getDataStore
import converter.Crypter
import app.util.DataStoreRunner
import kotlinx.coroutines.runBlocking
import kr.ralnevio.app.znpasswordmanager.ui.AddItemActivity
import kr.ralnevio.app.znpasswordmanager.ui.ModifyItemActivity
import model.PasswordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ItemTest {
    @Before
    fun unlocked() {
        resetData()
        App.crypto = Crypter("key")
    }

    @Test
    fun addScreenRefusesAnEmptyNameAndSavesEachFieldInItsColumn() {
        // The add screen prefills etId from the id saved here, as the next assertion checks.
        runBlocking { DataStoreRunner.run(getDataStore(app), SetIdAction("me@example.com", null)) }
        val add = start(AddItemActivity::class.java)
        val b = add.binding
        assertEquals("me@example.com", b.etId.text.toString())
        // A name of only spaces counts as empty: the save shows input_name_plz and writes no row.
        b.etName.setText("  ")
        b.etPassword.setText("pw-123")
        // Saving goes through the options menu item, the same path the toolbar action takes.
        add.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        settle()
        assertEquals(text(R.string.input_name_plz), toast())
        assertTrue(db { App.db.getAll() }.isEmpty())

        b.etName.setText("mail")
        b.etAddress.setText("mail.example.com")
        b.etMemo.setText("work")
        add.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        settle()
        val item = db { App.db.getAll() }.single()
        assertEquals(listOf("mail", "mail.example.com", "me@example.com", "work"), listOf(item.name, item.address, item.userId, item.memo))
        // The column holds ciphertext, and decrypting it with App.crypto gives back pw-123.
        assertNotEquals("pw-123", item.password)
        assertEquals("pw-123", App.crypto.decrypt(item.password!!))
        assertEquals(text(R.string.save_complete), toast())
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        assertTrue(add.isFinishing)
    }

    @Test
    fun modifyScreenUpdatesThenDeletesTheItem() {
        // updatedAt starts at 1, so the save below has to raise it visibly.
        db { App.db.insert(PasswordItem(null, "mail", "mail.example.com", "me", "work", App.crypto.encrypt("pw-123"), 1L)) }
        val item = db { App.db.getAll() }.single()
        val intent = Intent(app, ModifyItemActivity::class.java).putExtra("item", item)
        var modify = start(ModifyItemActivity::class.java, intent)
        val b = modify.binding
        // The modify screen fills every field from the item extra and shows the password already
        // decrypted.
        assertEquals(listOf("mail", "mail.example.com", "me", "work", "pw-123"),
            listOf(b.etName, b.etAddress, b.etId, b.etMemo, b.etPassword).map { it.text.toString() })
        b.etMemo.setText("home")
        // Backing out with an unsaved change asks modify_cancel_agree, and dismissing that dialog
        // keeps the screen and the edit.
        modify.onBackPressed()
        assertEquals(text(R.string.modify_cancel_agree), lastDialog().message())
        lastDialog().dismiss()
        modify.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        settle()
        val saved = db { App.db.getAll() }.single()
        // password and updatedAt are copied from the saved row, so the only change this comparison
        // checks is memo; id, name, address and userId must be untouched.
        assertEquals(item.copy(memo = "home", password = saved.password, updatedAt = saved.updatedAt), saved)
        // The save stamps a new time, which must be later than the 1 set at insert.
        assertTrue(saved.updatedAt!! > 1L)
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)

        // Opens a fresh screen on the saved row, reusing the intent with its item extra replaced.
        modify = start(ModifyItemActivity::class.java, Intent(intent).putExtra("item", saved))
        modify.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        assertEquals(text(R.string.delete_agree), lastDialog().message())
        // The row is removed only after the delete_agree confirmation is accepted, and the screen
        // then reports RESULT_OK.
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(db { App.db.getAll() }.isEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
    }

    @Test
    fun generatorKeepsToTheTickedClassesAndLength() {
        var generated = ""
        val add = start(AddItemActivity::class.java)
        // The callback receives the generated password when the positive button is pressed.
        val dialog = GeneratePasswordDialog(add) { generated = it }
        dialog.show()
        settle()
        // With lower, upper and special unticked, only digits remain, so length 12 must produce
        // exactly twelve digits.
        for (id in listOf(R.id.cb_lower_case, R.id.cb_upper_case, R.id.cb_special_char)) dialog.findViewById<CheckBox>(id)!!.isChecked = false
        dialog.findViewById<NumberPicker>(R.id.np_length)!!.value = 12
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(generated, Regex("\\d{12}").matches(generated))
        // The dialog closes itself after handing the password over.
        assertTrue(!dialog.isShowing)

        val all = GeneratePasswordDialog(add) {}
        // Nothing is unticked here, and the loop expects all four classes, so each run of length 4
        // must contain exactly one character of each class; twenty runs guard against a lucky
        // draw.
        all.binding.npLength.value = 4
        repeat(20) {
            val password = all.generatePassword()
            assertEquals(4, password.length)
            // \p{Punct} is the ASCII punctuation class, used here to match the special characters.
            listOf("[a-z]", "[A-Z]", "\\d", "\\p{Punct}").forEach { assertTrue(password, Regex(it).containsMatchIn(password)) }
        }
    }
}
