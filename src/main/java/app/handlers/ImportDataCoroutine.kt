/*
 * Decrypts an exported string with the given password and replaces the stored passwords with its
 * items. It then reports the outcome by toast, setting RESULT_OK on the activity on success.
 */
package app.handlers

import android.app.Activity
import android.widget.Toast
import logging.Logger
import app.util.UiExtKt.showToast
import converter.DataConverter
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

internal suspend fun importData(settingActivity: SettingActivity, password: String, data: String) {
    try {
        val converter = DataConverter(settingActivity)
        converter.importString(password, data) {
            if (it < 0) {
                showToast(settingActivity, R.string.can_not_import_data)
            } else {
                settingActivity.setResult(Activity.RESULT_OK)
                val message = settingActivity.getString(R.string.import_complete, it)
                Toast.makeText(settingActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
    } catch (e: Throwable) {
        // Any throwable from decrypting, parsing or storing is logged and then shown as the same
        // can't-import toast.
        Logger.error(e.toString())
        showToast(settingActivity, R.string.can_not_import_data)
    }
}
