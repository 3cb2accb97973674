/*
 * Robolectric checks of the main list over three stored items. The search box filters on name and
 * user id, ignores case and matches Hangul by leading consonants, and the clear icon restores the
 * full list. An add result reloads the list while keeping the active query. Tapping a card opens a
 * FLAG_SECURE dialog showing the decrypted password and a convert toggle.
 */
package kr.ralnevio.app.znpasswordmanager

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import converter.Crypter
import kr.ralnevio.app.znpasswordmanager.ui.AddItemActivity
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity
import model.PasswordItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class MainListTest {
    private lateinit var main: MainActivity

    /**
     * Builds a row with an empty address and a fixed timestamp, encrypting password with
     * App.crypto, which must already be set when this is called.
     */
    private fun item(name: String, userId: String, password: String, memo: String = "") =
        PasswordItem(null, name, "", userId, memo, App.crypto.encrypt(password), 1_700_000_000_000L)

    @Before
    fun openList() {
        resetData()
        App.crypto = Crypter("key")
        db { listOf(item("mail", "me", "pw-1", "work"), item("은행", "acc", "한글"), item("game", "player", "pw-3")).forEach(App.db::insert) }
        main = start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("pwd", "pwd"))
    }

    private fun list(): RecyclerView = main.binding.recyclerView

    @Test
    fun listIsFilteredBySearchAndReloadsAfterAnAdd() {
        assertEquals(3, list().adapter!!.itemCount)
        // childCount equal to itemCount means all three rows are laid out, which the card lookups
        // in the dialog test rely on.
        assertEquals(3, list().childCount)
        val search = main.bindingSearch.first as EditText
        // MAI matches mail, so the search ignores case.
        search.setText("MAI")
        assertEquals(listOf("mail"), main.adapter.items.map { it.name })
        // LAYE matches game only through its user id player, so user ids are searched as well as
        // names.
        search.setText("LAYE")
        assertEquals(listOf("game"), main.adapter.items.map { it.name })
        // ㅇ and ㅎ are the leading consonants of 은 and 행, so Hangul names also match by initial
        // consonant.
        search.setText("ㅇㅎ")
        assertEquals(listOf("은행"), main.adapter.items.map { it.name })
        (main.bindingSearch.second as View).performClick()
        assertEquals("", search.text.toString())
        assertEquals(3, list().adapter!!.itemCount)

        main.onOptionsItemSelected(RoboMenuItem(R.id.action_add_item))
        val add = shadowOf(main).nextStartedActivityForResult
        assertEquals(AddItemActivity::class.java.name, add.intent.component!!.className)
        // The row is written here, and the RESULT_OK answer from the add screen then makes the
        // list reload and show four items.
        db { App.db.insert(item("shop", "buyer", "pw-4")) }
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals(4, list().adapter!!.itemCount)
        // A query with no match empties the list.
        search.setText("zzz")
        assertEquals(0, list().adapter!!.itemCount)
        // refreshAll keeps the active query, so the reloaded list is still empty under zzz.
        main.refreshAll()
        settle()
        assertEquals(0, list().adapter!!.itemCount)
    }

    @Test
    fun dialogShowsThePasswordAndItsKeys() {
        val cards = (0 until list().childCount).map { list().getChildAt(it) }
        // The 은행 card is found by its name text, because list order is not asserted.
        cards.first { it.findViewById<TextView>(R.id.tv_name).text == "은행" }.performClick()
        settle()
        val dialog = lastDialog()
        val password = dialog.findViewById<TextView>(R.id.tv_password)!!
        val convert = dialog.findViewById<TextView>(R.id.tv_password_convert)!!
        assertEquals("한글", password.text.toString())
        // The convert toggle is shown for this Hangul password but is GONE for pw-1 below.
        assertEquals(View.VISIBLE, convert.visibility)
        // Each click flips the shown text between the decrypted password and its converted form,
        // so a second click returns to 한글.
        convert.performClick()
        assertEquals("gksrmf", password.text.toString())
        convert.performClick()
        assertEquals("한글", password.text.toString())
        // FLAG_SECURE must be set on the dialog window, checked as one bit of its flags.
        assertTrue(dialog.window!!.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0)
        dialog.dismiss()

        cards.first { it.findViewById<TextView>(R.id.tv_name).text == "mail" }.performClick()
        settle()
        assertEquals("pw-1", lastDialog().findViewById<TextView>(R.id.tv_password)!!.text.toString())
        assertEquals(View.GONE, lastDialog().findViewById<TextView>(R.id.tv_password_convert)!!.visibility)
    }
}
