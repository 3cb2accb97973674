/*
 * Re-encrypts all stored passwords with the activity's export password and writes the result as
 * UTF-8 bytes to the document at the given URI.
 */
package app.handlers

import android.net.Uri
import converter.DataConverter
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

internal suspend fun exportDataFile(settingActivity: SettingActivity, uri: Uri) {
    // If the resolver gives no stream, the function returns without writing and without raising an
    // error.
    val outputStream = settingActivity.contentResolver.openOutputStream(uri) ?: return
    outputStream.use {
        val converter = DataConverter(settingActivity)
        val exported = converter.convertExportString(settingActivity.exportPassword)
        it.write(exported.toByteArray(Charsets.UTF_8))
    }
}
