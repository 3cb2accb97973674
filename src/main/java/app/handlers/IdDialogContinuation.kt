/*
 * Settings dialog for the default ID. showSetIdDialog reads the current ID, inflates the layout by
 * hand, and wraps it in DialogInputIdBinding. It prefills the field and registers
 * SaveIdClickListener on OK. idSaveWorker reads the field and writes it through SetIdAction, and
 * IdSaveWorker wraps that save as a suspend function of a CoroutineScope.
 */
package app.handlers

import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import kr.ralnevio.app.znpasswordmanager.databinding.DialogInputIdBinding
import app.util.DataStoreRunner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.SetIdAction
import app.util.getDataStore
import app.util.getId
import app.util.UiExtKt.toEditable
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

suspend fun SettingActivity.showSetIdDialog() {
    val dataStore = getDataStore(this)
    val curId = dataStore.getId()
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.set_default_id)
    val view = layoutInflater.inflate(R.layout.dialog_input_id, null, false)
    // If the layout has no et_id view, this throws with the resource name.
    val idInput = view.findViewById<EditText>(R.id.et_id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_id))
    // idSaveWorker reads binding.etId, so the second argument must be that input field.
    val binding = DialogInputIdBinding(view as LinearLayout, idInput)
    idInput.setText(toEditable(curId))
    // Puts the cursor after the prefilled text; for example, "abc" gives selection 3.
    idInput.setSelection(curId.length)
    builder.setView(view)
    builder.setPositiveButton(android.R.string.ok, SaveIdClickListener(this, binding))
    // With no cancel listener, dismissing the dialog by back or outside touch saves nothing.
    builder.setOnCancelListener(null)
    val dialog = builder.create()
    dialog.show()
}

suspend fun SettingActivity.idSaveWorker(binding: DialogInputIdBinding) {
    // The text is saved exactly as typed.
    val id = binding.etId.text.toString()
    val dataStore = getDataStore(this)
    DataStoreRunner.run(dataStore, SetIdAction(id, null))
}

object IdDialogAction {
    class IdSaveWorker(private val activity: SettingActivity, private val binding: DialogInputIdBinding, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = activity.idSaveWorker(binding)
    }
}
