/*
 * Builds a login item from the activity's inputs, stamps its update time and writes it to the
 * database on the IO dispatcher. Then, on the calling context, it shows a save toast, returns
 * RESULT_OK and closes the activity. The wrapper class runs this as a suspend lambda.
 */
package app.handlers

import android.app.Activity
import app.util.UiExtKt.showToast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.ModifyItemActivity

suspend fun ModifyItemActivity.saveItemCoroutine() {
    withContext(Dispatchers.IO) {
        val db = App.Providers.getDb()

        val loginItem = this@saveItemCoroutine.buildItemFromInputs()
        loginItem.updatedAt = System.currentTimeMillis()

        db.update(loginItem)
    }

    showToast(this, R.string.save_complete)
    this.setResult(Activity.RESULT_OK)
    this.finish()
}

class SaveItemCoroutine(private val activity: ModifyItemActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveItemCoroutine()
}
