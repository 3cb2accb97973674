/*
 * Converts the app's data into an export string keyed by the given value and offers it to other
 * apps as plain text through the system share chooser. The wrapper class runs this as a suspend
 * lambda for a SettingActivity.
 */
package app.handlers

import android.content.Intent
import converter.DataConverter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

suspend fun SettingActivity.exportDataCoroutine(exportKey: String) {
    val converter = DataConverter(this)
    val data = converter.convertExportString(exportKey)

    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, data)
        type = "text/plain"
    }

    // A null title gives the chooser its default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

class ExportDataCoroutine(private val activity: SettingActivity, private val password: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.exportDataCoroutine(password)
}
