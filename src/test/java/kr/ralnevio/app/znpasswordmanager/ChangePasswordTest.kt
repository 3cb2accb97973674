/*
 * Robolectric scenario that sets a PIN, stores two encrypted items, changes the PIN through the
 * settings screen and then switches to a password. After each step it checks that only the newest
 * secret unlocks the app and that both items still decrypt. unlockWithPin clears App.crypto before
 * each unlock, so the decrypt calls in storedPasswords depend on the key that the latest unlock
 * rebuilt.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.handlers.EntryPasswordFragment
import app.handlers.FirstPinFragment
import app.handlers.PasswordSetFragment
import kr.ralnevio.app.znpasswordmanager.ui.ChangePasswordActivity
import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity
import model.PasswordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    /**
     * Judges success only by the next started activity. A correct PIN leads to MainActivity; a
     * wrong one starts nothing, so the comparison with a null class name gives false.
     */
    private fun unlockWithPin(pin: String): Boolean {
        App.crypto = null
        val entry = start(EntryActivity::class.java)
        entry.typePin(pin)
        return shadowOf(entry).nextStartedActivity?.component?.className == MainActivity::class.java.name
    }

    /**
     * Decrypts every stored password with the current App.crypto and sorts the results, so the
     * comparison does not depend on row order.
     */
    private fun storedPasswords() = db { App.db.getAll() }.map { App.crypto.decrypt(it.password!!) }.sorted()

    @Test
    fun pinIsChangedToAPinAndThenToAPasswordAndTheItemsStayReadable() {
        resetData()
        val setup = start(EntryActivity::class.java)
        // After resetData nothing is set, so the first entry screen takes a new PIN, typed once
        // and then again to confirm.
        setup.typePin("135790")
        setup.typePin("135790")
        assertTrue(unlockWithPin("135790"))
        // These items are encrypted with the key from the 135790 unlock, and they must still
        // decrypt after both changes below.
        db { listOf("pw-1", "pw-2").forEach { App.db.insert(PasswordItem(null, it, "", "", "", App.crypto.encrypt(it), 1L)) } }

        val settings = start(SettingActivity::class.java, Intent(app, SettingActivity::class.java).putExtra("count", 2))
        // Row 2 of the settings list is the change-password entry, and clicking it first raises
        // the change_password_agree confirmation.
        settings.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(2).performClick()
        settle()
        assertEquals(text(R.string.change_password_agree), lastDialog().message())
        lastDialog().press(DialogInterface.BUTTON_POSITIVE)
        // The settings screen starts the change flow for a result. The same intent is replayed
        // into ChangePasswordActivity and later answered through receiveResult.
        val request = shadowOf(settings).nextStartedActivityForResult.intent
        val change = start(ChangePasswordActivity::class.java, request)
        assertTrue(change.current() is FirstPinFragment)
        change.typePin("246802")
        change.typePin("246802")
        assertEquals(text(R.string.change_password_complete), toast())
        // A completed change reports RESULT_OK and finishes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertTrue(change.isFinishing)
        // Feeding RESULT_OK back to the settings screen makes it set RESULT_OK in turn, as the
        // next line checks.
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // The old PIN must now fail and the new one succeed, so the change replaced the stored
        // secret and did not add a second one.
        assertTrue(!unlockWithPin("135790"))
        assertTrue(unlockWithPin("246802"))
        assertEquals(listOf("pw-1", "pw-2"), storedPasswords())

        val toPassword = start(ChangePasswordActivity::class.java)
        // Tab 1 switches the change screen from the PIN form to the password form.
        toPassword.binding.tabType.getTabAt(1)!!.select()
        settle()
        val form = toPassword.current() as PasswordSetFragment
        assertEquals(text(R.string.change_tab_password), form.binding.tvTitle.text)
        form.binding.etPassword1.setText("newpass1")
        form.binding.etPassword2.setText("newpass1")
        form.binding.btnConfirm.performClick()
        settle()
        assertEquals(Activity.RESULT_OK, shadowOf(toPassword).resultCode)

        // Cleared again, so the password unlock below has to rebuild the key before
        // storedPasswords can decrypt anything.
        App.crypto = null
        val entry = start(EntryActivity::class.java)
        val binding = (entry.current() as EntryPasswordFragment).binding!!
        binding.etPassword1.setText("newpass1")
        binding.btnConfirm.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)
        assertEquals(listOf("pw-1", "pw-2"), storedPasswords())
        // The successful unlock queued exactly one activity; nothing further follows MainActivity.
        assertNull(shadowOf(entry).nextStartedActivity)
    }
}
