package kr.ralnevio.app.znpasswordmanager.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ActivitySettingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.R
import util.showDialog
import util.showToast

class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Read on first use rather than at construction, since the launching intent is only attached
     * later. A missing "count" extra gives 0, which blocks export and delete-all.
     */
    private val exportCountLazy = lazy { intent.getIntExtra("count", 0) }
    private var text = ""
    /**
     * DeleteAllDataItem is not listed here, so it is reached only from the toolbar menu.
     */
    private val items = listOf(
        SettingItem.SetDefaultIdItem,
        SettingItem.SetAutoFinishItem,
        SettingItem.ChangePasswordItem,
        SettingItem.ImportDataFileItem,
        SettingItem.ExportDataFileItem,
        SettingItem.ImportDataItem,
        SettingItem.ExportDataItem)

    /**
     * The menu's dialog calls are launched in lifecycleScope, so they are cancelled if the
     * activity is destroyed.
     */
    private val itemClickHandler: (SettingItem) -> Unit = { menu: SettingItem ->
        when (menu) {
            SettingItem.SetDefaultIdItem -> {
                lifecycleScope.launch {
                    setDefaultIdDialog() // default ID 설정 dialog 띄우기
                }
            }
            SettingItem.SetAutoFinishItem -> {
                lifecycleScope.launch {
                    setAutoFinishDialog() // Auto finish 설정 dialog 띄우기
                }
            }
            SettingItem.ChangePasswordItem -> {
                showDialog(null, getString(R.string.change_password_agree)) {
                    changePasswordDialog()
                }
            }
            // This asks for consent before the picker opens. ImportDataFileItem below opens the
            // picker directly. Both end in importFileLauncher.
            SettingItem.ImportDataItem -> {
                val dialogMessage = getString(R.string.import_data_agree)
                showDialog(null, dialogMessage) {
                    importFileLauncher.launch(fileIntent(false))
                }
            }
            SettingItem.ExportDataItem -> {
                // A count of 0, including a missing extra, shows a toast instead of the save
                // dialog.
                if (exportCountLazy.value > 0) { // 내보낼 데이터가 있을 때만 Dialog 띄우기
                    showDialog(null, getString(R.string.export_data_agree)) {
                        exportFileLauncher.launch(fileIntent(true, getString(R.string.znc_pw_data)))
                    }
                } else {
                    showToast(R.string.export_data_not_exist)
                }
            }
            SettingItem.ImportDataFileItem -> {
                // OPENABLE limits the picker to documents that can be opened as a stream. Only
                // text/plain files are offered.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "text/plain"
                importFileLauncher.launch(intent) // 선택한 파일에서 데이터 로드
            }
            SettingItem.ExportDataFileItem -> {
                if (exportCountLazy.value > 0) { // 내보낼 데이터가 있을 때만 Dialog 띄우기
                    val dialogMessage = getString(R.string.export_data_agree)
                    showDialog(null, dialogMessage) {
                        exportFileLauncher.launch(fileIntent(true, getString(R.string.znc_pw_data)))
                    }
                } else {
                    showToast(R.string.export_data_not_exist)
                }
            }
            SettingItem.DeleteAllDataItem -> {
                if (exportCountLazy.value > 0) {
                    showDeleteAllDialog()
                } else {
                    showToast(R.string.delete_all_fail_nodata)
                }
            }
        }
    }

    /**
     * The file is written on IO, but the success toast must switch back to Main. The failure path
     * uses showToastFromBackground for the same reason.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when {
                result.resultCode == RESULT_OK -> {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 내부 저장소 파일 open
                        openFileOutputStream(false)?.let { fileOutputStream ->
                            fileOutputStream.bufferedWriter().use { writer ->
                                writer.write(text)
                            }
                            fileOutputStream.close()
                            withContext(Dispatchers.Main) {
                                showToast(R.string.export_data_complete)
                            }
                        } ?: showToastFromBackground(R.string.export_data_fail)
                    }
                }
                else -> {
                    showToast(getString(R.string.storage_permission_fail))
                }
            }
        }

    /**
     * A cancelled picker (result not OK) does nothing and shows no toast.
     */
    private val importFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.launch(Dispatchers.IO) {
                val resultIntent = result.data
                // The stream is opened on IO, but importing and refreshing the view run on Main.
                openInputStream(resultIntent, false)?.let { inputStream ->
                    scopeLaunch(Dispatchers.Main) {
                        importZncDataAndView(inputStream)
                    }
                } ?: showToastFromBackground(R.string.import_data_file_fail)
            }
        }
    }

    private val exportFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            lifecycleScope.launch(Dispatchers.IO) {
                val resultIntent = result.data
                // Whatever is currently in text is written. The toast is called from the IO
                // coroutine, hence showToastFromBackground.
                openFileStream(resultIntent, false)?.let { outputStream ->
                    outputStream.bufferedWriter().use { writer -> writer.write(text) }
                    outputStream.close()
                    showToastFromBackground(R.string.export_data_complete)
                } ?: showToastFromBackground(R.string.export_data_fail)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(this)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = SettingMenuAdapter(items, itemClickHandler)
        recyclerView.addItemDecoration(DividerItemDecoration(this, layoutManager.orientation))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.setting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Unlike the list item, this path opens the dialog without checking the export count.
            // It then falls through to super's return value.
            R.id.action_delete_all -> {  // 모든 데이터 삭제 dialog 띄우기
                showDeleteAllDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showDeleteAllDialog() {
        val title = getString(android.R.string.dialog_alert_title)
        val message = getString(R.string.delete_all_data_agree)
        // The tables are cleared off the main thread. Only after clearing does the result become
        // OK, so the caller can tell data changed once this activity finishes.
        showDialog(title, message) {
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    App.db.clearAllTables() // DB 비우기
                }
                setResult(Activity.RESULT_OK)
                showToast(R.string.delete_all_data_complete)
            }
        }
    }

    // 각 메뉴 아이템 클래스
    sealed class SettingItem(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int) {
        /**
         * Each entry pairs a title string with a description string, both shown by
         * SettingMenuAdapter.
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
