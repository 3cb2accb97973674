/*
 * Robolectric walk through setting an unlock password after resetData and then unlocking with it.
 * setPassword fills both fields of the current PasswordSetFragment, confirms, and returns that
 * fragment so its tvInfo can be read. A mismatch or a too-short password keeps the form up with a
 * red message, while a valid pair moves on to EntryPasswordFragment.
 */
package kr.ralnevio.app.znpasswordmanager

import androidx.core.content.ContextCompat
import app.handlers.EntryPasswordFragment
import app.handlers.PasswordSetFragment
import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    private fun EntryActivity.setPassword(first: String, second: String): PasswordSetFragment {
        val fragment = current() as PasswordSetFragment
        fragment.binding.etPassword1.setText(first)
        fragment.binding.etPassword2.setText(second)
        fragment.binding.btnConfirm.performClick()
        settle()
        return fragment
    }

    @Test
    fun passwordIsSetThenUnlocksTheList() {
        resetData()
        var entry = start(EntryActivity::class.java)
        // Tab 1 selects a password instead of a PIN.
        entry.binding.tabType.getTabAt(1)!!.select()
        settle()
        assertEquals(text(R.string.set_password), (entry.current() as PasswordSetFragment).binding.tvTitle.text)
        var info = entry.setPassword("secret12", "secret13").binding.tvInfo
        assertEquals(text(R.string.password_not_match), info.text)
        // The mismatch message uses the primaryError color.
        assertEquals(ContextCompat.getColor(app, R.color.primaryError), info.currentTextColor)
        // Four characters are rejected with password_min_length even when both entries match.
        info = entry.setPassword("secr", "secr").binding.tvInfo
        assertEquals(text(R.string.password_min_length), info.text)
        assertTrue(entry.current() is PasswordSetFragment)
        entry.setPassword("secret12", "secret12")
        assertEquals(text(R.string.set_password_complete), toast())
        assertTrue(entry.current() is EntryPasswordFragment)

        // With App.crypto cleared, a new start shows the unlock form rather than setup, because a
        // password is now stored.
        App.crypto = null
        entry = start(EntryActivity::class.java)
        val binding = (entry.current() as EntryPasswordFragment).binding!!
        // Five characters keep confirm disabled, so the length rule also applies on the unlock
        // form; nine characters enable it below.
        binding.etPassword1.setText("secre")
        assertFalse(binding.btnConfirm.isEnabled)
        binding.etPassword1.setText("wrongpass")
        binding.btnConfirm.performClick()
        settle()
        assertEquals(text(R.string.wrong_password), toast())
        // A wrong password shows wrong_password and starts no activity.
        assertNull(shadowOf(entry).nextStartedActivity)
        binding.etPassword1.setText("secret12")
        binding.btnConfirm.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)
        // The key rebuilt from the right password round-trips a value through encrypt and decrypt.
        assertEquals("secret12", App.crypto.let { it.decrypt(it.encrypt("secret12")) })
    }
}
