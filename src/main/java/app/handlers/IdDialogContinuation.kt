package app.handlers

import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.l
import androidx.datastore.preferences.core.edit
import app.util2.SetIdAction
import app.util2.getDataStore
import app.util2.getId
import app.util2.toEditable
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity

suspend fun SettingActivity.showSetIdDialog() {
    val dataStore = getDataStore(this)
    val curId = getId(dataStore)
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.set_default_id)
    val view = layoutInflater.inflate(R.layout.dialog_input_id, null, false)
    // Fails at once, naming the resource, if the layout has no et_id view.
    val v = view.findViewById<EditText>(R.id.et_id)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.et_id))
    // idSaveWorker reads binding.k as an EditText, so the second argument must be that input
    // field.
    val binding = l(view as LinearLayout, v)
    v.setText(curId.toEditable())
    // Places the cursor after the current id.
    v.setSelection(curId.length)
    builder.setView(view)
    builder.setPositiveButton(null, ResetDialogClickListener(this, binding))
    // Cancelling the dialog saves nothing.
    builder.setOnCancelListener(null)
    val dialog = builder.create()
    dialog.show()
}

suspend fun SettingActivity.idSaveWorker(binding: l) {
    // The text is saved as typed, even when empty or padded with spaces.
    val idStr = (binding.k as EditText).text.toString()
    val dataStore = getDataStore(this)
    dataStore.edit(SetIdAction(idStr))
}
