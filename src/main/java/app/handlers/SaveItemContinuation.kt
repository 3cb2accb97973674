/*
 * Saves a new password entry from AddItemActivity. On Dispatchers.IO it reads the fields, encrypts
 * only the password with App.crypto, timestamps the entry, and inserts it with a null id. Back on
 * the caller's context it shows a toast, sets RESULT_OK and finishes.
 */
package app.handlers

import android.app.Activity
import app.util.UiExtKt.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.R
import model.PasswordItem
import kr.ralnevio.app.znpasswordmanager.ui.AddItemActivity

suspend fun AddItemActivity.saveItemContinuation() {

    withContext(Dispatchers.IO) {
        val b = binding

        val title = b.etName.text.toString()
        val account = b.etId.text.toString()
        val url = b.etAddress.text.toString()
        val memo = b.etMemo.text.toString()
        // App.crypto must already be set, as EntryPinFragment does on a successful login. All
        // other fields are stored as plain text.
        val password = App.crypto.encrypt(b.etPassword.text.toString())
        val lastModifiedDate = System.currentTimeMillis()

        App.Providers.getDb().insert(
            PasswordItem(
                null,
                title,
                url,
                account,
                memo,
                password,
                lastModifiedDate
            )
        )
    }

    // Runs only after withContext returns. If the insert throws, the toast, result and finish are
    // all skipped.
    showToast(this@saveItemContinuation, R.string.save_complete)

    setResult(Activity.RESULT_OK)

    finish()

}
