/*
 * Imports a data file picked on the settings screen: the whole file is read into memory, decoded
 * as UTF-8 and handed with the secret to DataConverter.importString, whose callback reports
 * success or failure as a toast. ImportDataFileCoroutine wraps this as a suspend block for
 * launching from Java.
 */
package app.handlers

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import app.util.UiExtKt.showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import converter.DataConverter
import java.io.ByteArrayOutputStream
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity
import logging.logUI

suspend fun importDataFile(activity: SettingActivity, uri: Uri, secret: String) {
    try {
        // 파일 스트림 읽기
        activity.contentResolver.openInputStream(uri)?.use {
            // available() is only an estimate, so capacity is at least 8 KiB and the loop reads
            // until -1.
            val bufferSize = Math.max(8 * 1024, it.available())
            val baos = ByteArrayOutputStream(bufferSize)
            val buffer = ByteArray(8 * 1024)
            var read = it.read(buffer)
            // Example: a 20 KiB file arrives as 8192, 8192 and 4096 bytes, and then read returns
            // -1.
            while (read >= 0) {
                baos.write(buffer, 0, read)
                read = it.read(buffer)
            }
            val bytes = baos.toByteArray()
            // Bytes that are not valid UTF-8 become replacement characters; they raise no
            // exception.
            val input = String(bytes, Charsets.UTF_8)

            val dataConverter = DataConverter(activity)
            dataConverter.importString(secret, input) {
                // A negative count means failure. Otherwise the count is shown in the message.
                if (it < 0)
                    showToast(activity, R.string.can_not_import_data)
                else {
                    // SettingsCallback answers an OK result by reloading the list.
                    activity.setResult(Activity.RESULT_OK)
                    val msg = activity.getString(R.string.import_complete, it)
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    } catch (e: Throwable) {
        // Any failure, from opening the file to the conversion, is logged and shown with the same
        // message as a negative count.
        e.toString().logUI()

        showToast(activity, R.string.can_not_import_data)
    }
}

class ImportDataFileCoroutine(private val activity: SettingActivity, private val uri: Uri, private val secret: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = importDataFile(activity, uri, secret)
}
