/*
 * Shows a settings dialog that reports whether auto-finish is on and saves the user's choice. The
 * dialog gets a SettingDialogClickListener built with the activity and the code 2.
 * autoFinishSaveWorker turns the pressed button into a boolean and writes it through
 * DataStoreRunner. AutoFinishSaveWorker wraps that save as a suspend function of a CoroutineScope.
 */
package app.handlers

import android.content.DialogInterface
import app.util.DataStoreRunner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.SetAutoFinishAction
import app.util.getDataStore
import app.util.isAutoFinish
import app.util.UiExtKt.showDialog
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

suspend fun SettingActivity.showSetAutoFinishDialog() {
    val dataStore = getDataStore(this)
    val autoFinish = dataStore.isAutoFinish()
    // The state is formatted into the message as "ON" or "off".
    val isAutoFinishStr = if (autoFinish) "ON" else "off"
    val msg = getString(R.string.set_auto_finish_dialog_message, isAutoFinishStr)
    val title = getString(R.string.set_auto_finish)
    showDialog(
        this,
        title,
        msg,
        SettingDialogClickListener(this, 2)
    )
}

suspend fun SettingActivity.autoFinishSaveWorker(which: Int) {
    val dataStore = getDataStore(this)
    // Only BUTTON_POSITIVE stores true; the negative or neutral button stores false.
    val flag = (which == DialogInterface.BUTTON_POSITIVE)
    DataStoreRunner.run(dataStore, SetAutoFinishAction(flag, null))
}

class AutoFinishSaveWorker(private val activity: SettingActivity, private val which: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.autoFinishSaveWorker(which)
}
