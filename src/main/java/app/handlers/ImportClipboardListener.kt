/*
 * Handles the confirm button of a password dialog by reading the typed password and the
 * clipboard's first item, recording that text as the last import, and launching importData in the
 * activity's lifecycle scope. An empty password or empty clipboard stops with a toast before
 * anything is recorded.
 */
package app.handlers

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.util.UiExtKt.showToast
import kr.ralnevio.app.znpasswordmanager.databinding.DialogPasswordBinding
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

class ImportClipboardListener(
    private val inBinding: DialogPasswordBinding,
    private val activity: SettingActivity
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        with(activity) {
            val password = inBinding.etPassword.text.toString()
            if(password.isEmpty()) {
                showToast(activity, R.string.input_password_plz)
                return
            }

            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            val clip = clipboard.primaryClip
            // Checks for a null clip, zero items, and null or empty first-item text, in that
            // order, so the read below cannot get null text.
            if(clip == null || clip.itemCount == 0 || (clip.getItemAt(0)?.text).isNullOrEmpty()) {
                showToast(activity, R.string.can_not_import_data)
                return
            }
            val importString = clip.getItemAt(0).text.toString()
            LastImport.saveLastImport(importString)

            // The launched import is cancelled if the activity's lifecycle is destroyed first.
            lifecycleScope.launch {
                importData(activity, password, importString)
            }
        }
    }
}
