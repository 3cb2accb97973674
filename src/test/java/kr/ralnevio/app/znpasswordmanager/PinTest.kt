/*
 * Drives the PIN screens of EntryActivity under Robolectric. The first test starts from empty
 * data, sets a six-digit PIN and confirms it. A fresh start then rejects a wrong PIN and accepts
 * the right one, which launches MainActivity and sets App.crypto, and a long press on the reset
 * text switches to password entry. The second test seeds the legacy default SharedPreferences and
 * checks that the first start copies the id, check string and auto-finish flag into the DataStore
 * once, ignoring later legacy edits. Each test begins with resetData so earlier state cannot leak
 * in.
 */
package kr.ralnevio.app.znpasswordmanager

import android.content.Context
import androidx.core.content.ContextCompat
import app.handlers.ConfirmPinFragment
import app.handlers.EntryPasswordFragment
import app.handlers.EntryPinFragment
import app.handlers.FirstPinFragment
import app.util.getDataStore
import app.util.getDataStoreVersion
import app.util.getId
import app.util.getVerifyPass
import app.util.isAutoFinish
import kr.ralnevio.app.znpasswordmanager.databinding.PinEntryBinding
import kotlinx.coroutines.runBlocking
import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PinTest {
    /**
     * Returns the binding of whichever PIN fragment sits in the frame; the cast throws if a
     * non-PIN fragment is showing, and the !! throws if the binding is null.
     */
    private fun EntryActivity.pad(): PinEntryBinding = (current() as app.handlers.AbsPinFragment).binding!!

    @Test
    fun pinIsSetThenUnlocksTheList() {
        resetData()
        var entry = start(EntryActivity::class.java)
        assertEquals(text(R.string.first_info_using_service), lastDialog().message())
        assertTrue(entry.current() is FirstPinFragment)

        // Edits before the real PIN: 98 then one backspace leaves 9, and 7 makes 97. The long
        // press is expected to clear it all, so the next six digits stand alone.
        entry.typePin("98")
        entry.pad().btnBackspace.performClick()
        entry.typePin("7")
        entry.pad().btnBackspace.performLongClick()
        entry.typePin("111111")
        // Six equal digits are refused with the error text in the error colour, and the pad stays
        // on first-PIN entry, as the next input shows.
        assertEquals(text(R.string.not_set_same_number), entry.pad().tvInfo.text)
        assertEquals(ContextCompat.getColor(app, R.color.primaryError), entry.pad().tvInfo.currentTextColor)
        entry.typePin("135790")
        assertTrue(entry.current() is ConfirmPinFragment)
        // A mismatched confirmation shows not_match_pin but keeps the confirm screen, so the
        // following correct entry moves on to PIN entry.
        entry.typePin("135791")
        assertEquals(text(R.string.not_match_pin), entry.pad().tvInfo.text)
        entry.typePin("135790")
        assertTrue(entry.current() is EntryPinFragment)

        // App.crypto is cleared so the assertNotNull after the right PIN proves that unlocking
        // sets it again.
        App.crypto = null
        entry = start(EntryActivity::class.java)
        assertTrue(entry.current() is EntryPinFragment)
        entry.typePin("000000")
        assertEquals(text(R.string.wrong_password), entry.pad().tvInfo.text)
        // After a wrong PIN no activity has been started.
        assertEquals(null, shadowOf(entry).nextStartedActivity)
        entry.typePin("135790")
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("pwd", next.getStringExtra("pwd"))
        assertNotNull(App.crypto)

        entry = start(EntryActivity::class.java)
        // The reset text reacts to a long press, and only after settle has the password fragment
        // replaced the pad.
        entry.pad().tvReset.performLongClick()
        settle()
        assertTrue(entry.current() is EntryPasswordFragment)
    }

    @Test
    fun legacyPreferencesAreCopiedOnce() {
        resetData()
        // The legacy store is the default SharedPreferences file, package name plus _preferences,
        // which the first start reads.
        val legacy = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        legacy.edit().putString("id", "old@example.com").putString("check_string", "v1").putBoolean("auto_finish", true).commit()
        var entry = start(EntryActivity::class.java)
        val ds = getDataStore(app)
        // The DataStore getters suspend, hence runBlocking; after the copy the data store version
        // must read 10.
        runBlocking {
            assertEquals("old@example.com", ds.getId())
            assertEquals("v1", ds.getVerifyPass())
            assertTrue(ds.isAutoFinish())
            assertEquals(10, ds.getDataStoreVersion())
        }
        // With a verify string copied in, the start shows password entry rather than first-PIN
        // setup.
        assertTrue(entry.current() is EntryPasswordFragment)

        // Changing the legacy values after the copy must not reach the DataStore, which proves the
        // copy runs only once.
        legacy.edit().putString("id", "new@example.com").putBoolean("auto_finish", false).commit()
        entry = start(EntryActivity::class.java)
        runBlocking {
            assertEquals("old@example.com", ds.getId())
            assertTrue(ds.isAutoFinish())
        }
        assertFalse(entry.isFinishing)
    }
}
