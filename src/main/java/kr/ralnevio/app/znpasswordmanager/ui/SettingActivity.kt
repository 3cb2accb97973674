/*
 * Shows a list of settings whose taps open dialogs or start other activities for ID defaults,
 * auto-finish, password change, import, export and deleting all data. The list's adapter receives
 * the click lambda, which routes each SettingItem to a dialog, a toast or one of the result
 * launchers. The launchers are fields, so they are registered while the activity is constructed. A
 * picked import file first goes through a password dialog, while an export file is written on the
 * IO dispatcher with the toast switched back to the main thread. DeleteAllFlowCoroutine empties
 * the database and then marks this activity's result as OK.
 */
package kr.ralnevio.app.znpasswordmanager.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.handlers.ActionDialogClickListener
import app.handlers.BackupPasswordClickListener
import app.handlers.DialogClickListener
import app.handlers.SettingDialogClickListener
import app.handlers.exportDataFile
import app.handlers.showSetAutoFinishDialog
import app.handlers.showSetIdDialog
import kr.ralnevio.app.znpasswordmanager.databinding.ActivitySettingBinding
import kr.ralnevio.app.znpasswordmanager.databinding.DialogPasswordBinding
import ixvenix.CallbackDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.R
import app.util.UiExtKt.showDialog
import app.util.UiExtKt.showToast

class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * The extra is read on the first tap rather than at construction, when the intent is not yet
     * available. The value is then cached for the activity's lifetime, so a missing "count" extra
     * behaves as 0 every time.
     */
    private val exportCountLazy = lazy { intent.getIntExtra("count", 0) }
    @JvmField
    var exportPassword = ""
    private val items = listOf(
        SettingItem.SetDefaultIdItem,
        SettingItem.SetAutoFinishItem,
        SettingItem.ChangePasswordItem,
        SettingItem.ImportDataFileItem,
        SettingItem.ExportDataFileItem,
        SettingItem.ImportDataItem,
        SettingItem.ExportDataItem)

    /**
     * The when covers every SettingItem subclass. Every branch either shows UI or starts a
     * launcher, and no branch changes data directly.
     */
    private val itemClickHandler: (SettingItem) -> Unit = { menu: SettingItem ->
        when (menu) {
            SettingItem.SetDefaultIdItem -> {
                // The coroutine runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed while the dialog flow is pending.
                lifecycleScope.launch {
                    showSetIdDialog() // default ID 설정 dialog 띄우기
                }
            }
            SettingItem.SetAutoFinishItem -> {
                lifecycleScope.launch {
                    showSetAutoFinishDialog() // Auto finish 설정 dialog 띄우기
                }
            }
            SettingItem.ChangePasswordItem -> {
                // This uses the same listener class as the delete-all dialog, but passes 1 here
                // where delete-all passes 0.
                showDialog(this, null, getString(R.string.change_password_agree), ActionDialogClickListener(this, 1))
            }
            // This asks for consent, then for the password, and imports the clipboard's text.
            // ImportDataFileItem below opens the file picker directly.
            SettingItem.ImportDataItem -> {
                val dialogMessage = getString(R.string.import_data_agree)
                showDialog(this, null, dialogMessage, DialogClickListener(this, 1))
            }
            SettingItem.ExportDataItem -> {
                // A count of 0, including a missing extra, shows a toast instead of the share
                // dialog.
                if (exportCountLazy.value > 0) { // 내보낼 데이터가 있을 때만 Dialog 띄우기
                    // The same listener class serves both export items: 0 here and 1 for the file
                    // export below.
                    showDialog(this, null, getString(R.string.export_data_agree), SettingDialogClickListener(this, 0))
                } else {
                    showToast(this, R.string.export_data_not_exist)
                }
            }
            SettingItem.ImportDataFileItem -> {
                // OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can be
                // opened as streams, and the MIME type narrows it to plain text.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "text/plain"
                importFileLauncher.launch(intent) // 선택한 파일에서 데이터 로드
            }
            SettingItem.ExportDataFileItem -> {
                if (exportCountLazy.value > 0) { // 내보낼 데이터가 있을 때만 Dialog 띄우기
                    val dialogMessage = getString(R.string.export_data_agree)
                    showDialog(this, null, dialogMessage, SettingDialogClickListener(this, 1))
                } else {
                    showToast(this, R.string.export_data_not_exist)
                }
            }
            SettingItem.DeleteAllDataItem -> {
                // Both this check and the export checks rely on the same cached count, so the
                // decision reflects the count passed when the activity was started.
                if (exportCountLazy.value > 0) {
                    showDeleteAllDialog()
                } else {
                    showToast(this, R.string.delete_all_fail_nodata)
                }
            }
        }
    }

    /**
     * Opens ChangePasswordActivity. An OK result is passed on as this activity's own result.
     */
    @JvmField
    val changePasswordLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(0, this))

    /**
     * A cancelled pick returns a result other than RESULT_OK and is ignored without a toast. Only
     * an OK result that lacks a URI shows the failure toast.
     */
    private val importFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val resultIntent = result.data
            // The password prompt comes first; the file is read once it is given.
            resultIntent?.data?.let { uri ->
                askPasswordAndImport(uri)
            } ?: showToast(this, R.string.import_data_file_fail)
        }
    }

    @JvmField
    val exportFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Writing the document happens off the main thread, which keeps a large export from
            // blocking the UI.
            lifecycleScope.launch(Dispatchers.IO) {
                val resultIntent = result.data
                // The items are exported with the password in text. The toast is called from the IO
                // coroutine, hence showToastFromBackground.
                resultIntent?.data?.let { uri ->
                    exportDataFile(this@SettingActivity, uri)
                    showToastFromBackground(R.string.export_data_complete)
                } ?: showToastFromBackground(R.string.export_data_fail)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and the toolbar and RecyclerView below are
        // taken from it.
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.layoutAppBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(this)

        recyclerView.layoutManager = layoutManager
        // The adapter gets the fixed items list, so the order of that list is the order shown on
        // screen.
        recyclerView.adapter = SettingMenuAdapter(items, itemClickHandler)
        // The divider uses the layout manager's orientation, which is vertical by default, so
        // lines are drawn between rows.
        recyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.setting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home case returns true directly. The delete-all case shows its dialog and then
        // falls through to super's return value.
        when(item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Unlike the DeleteAllDataItem list branch, this path does not check the exported
            // count before showing the dialog.
            R.id.action_delete_all -> {  // 모든 데이터 삭제 dialog 띄우기
                showDeleteAllDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteAllDialog() {
        val title = getString(android.R.string.dialog_alert_title)
        val message = getString(R.string.delete_all_data_agree)
        showDialog(this, title, message, ActionDialogClickListener(this, 0))
    }

    /**
     * The toast has to be created on the main thread, and withContext suspends the IO coroutine
     * until it has been shown.
     */
    private suspend fun showToastFromBackground(id: Int) = withContext(Dispatchers.Main) {
        showToast(this@SettingActivity, id)
    }

    // Asks the password of the chosen file; BackupPasswordClickListener then imports it.
    private fun askPasswordAndImport(uri: Uri) {
        // A fresh binding is inflated for each dialog, so the listener reads the input from this
        // dialog only. Cancel passes a null listener, which just dismisses the dialog.
        val inBinding = DialogPasswordBinding.inflate(layoutInflater)
        AlertDialog.Builder(this).setTitle(R.string.password_confirm).setView(inBinding.root)
            .setPositiveButton(android.R.string.ok, BackupPasswordClickListener(inBinding, this, uri))
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    // 각 메뉴 아이템 클래스
    sealed class SettingItem(@JvmField @StringRes val titleRes: Int, @JvmField @StringRes val descriptionRes: Int) {
        /**
         * Each object only pairs a title string resource with a description string resource. Being
         * objects, they compare by identity in the click handler's when.
         */
        object SetDefaultIdItem : SettingItem(R.string.set_default_id, R.string.set_default_id_desc)
        object SetAutoFinishItem : SettingItem(R.string.set_auto_finish, R.string.set_auto_finish_desc)
        object ChangePasswordItem : SettingItem(R.string.change_password, R.string.change_password_desc)
        object ImportDataItem : SettingItem(R.string.import_data, R.string.import_data_desc)
        object ExportDataItem : SettingItem(R.string.export_data, R.string.export_data_desc)
        object ImportDataFileItem :
            SettingItem(R.string.import_data_file, R.string.import_data_file_desc)
        object ExportDataFileItem :
            SettingItem(R.string.export_data_file, R.string.export_data_file_desc)
        object DeleteAllDataItem : SettingItem(R.string.delete_all_data, R.string.delete_all_data_desc)
    }
}

/**
 * The object is callable as a suspend lambda taking a CoroutineScope. The completion argument is
 * not stored. Clearing the tables runs on IO, and withContext then resumes on the caller's
 * dispatcher, so the caller must be on the main thread for the toast.
 */
class DeleteAllFlowCoroutine(private val activity: SettingActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            App.db.clearAllTables() // DB 비우기
        }
        // The OK result is recorded only after the clear has finished, so the launching activity
        // sees it only when the data is really gone.
        activity.setResult(Activity.RESULT_OK)
        showToast(activity, R.string.delete_all_data_complete)
    }
}
