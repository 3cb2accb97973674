/*
 * Picks and shows the app's entry screen when it starts. On first run it copies the legacy
 * preferences into the data store, then reads the stored PIN code table and verify pass to choose
 * PIN entry, password entry or first-time setup. Setup shows a notice, puts FirstPinFragment in
 * the frame and listens to the tab row. The PIN and password cases go through
 * onCompleteSetPassword, which hides the tabs and swaps in the matching entry fragment. The
 * migration must finish before the entry type is read, so both run in that order in one coroutine.
 */
package kr.ralnevio.app.znpasswordmanager.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.R
import model.OnPasswordSetListener
import model.PasswordType
import kr.ralnevio.app.znpasswordmanager.databinding.EntryBinding
import app.view.ViewLookup
import app.handlers.EntryPasswordFragment
import app.handlers.EntryPinFragment
import app.handlers.EntryTabListener
import app.handlers.FirstPinFragment
import kr.ralnevio.app.znpasswordmanager.databinding.AppBarBinding
import app.util.DataStoreRunner
import app.util.LegacyPrefs
import app.util.SetAutoFinishAction
import app.util.SetDataStoreVersionAction
import app.util.SetIdAction
import app.util.getCodeTable
import app.util.getDataStore
import app.util.getDataStoreVersion
import app.util.getVerifyPass
import app.util.setVerifyPass
import app.util.UiExtKt.showAlert

/**
 * Builds its view binding by hand and also receives the OnPasswordSetListener callback that
 * switches the frame to an entry fragment.
 */
class EntryActivity : AppCompatActivity(), OnPasswordSetListener {

    lateinit var binding: EntryBinding

    /**
     * A non-empty code table wins, so Pin is returned even when a verify pass is also stored. An
     * empty table with a non-empty verify pass gives Password, and both empty give Setup.
     */
    suspend fun determineEntryType(): PasswordType {
        val ds = getDataStore(this)
        val hasPins = ds.getCodeTable().isNotEmpty()
        if (hasPins) return PasswordType.Pin

        val ds2 = getDataStore(this)
        val hasPass = ds2.getVerifyPass().isNotEmpty()
        return if (hasPass) PasswordType.Password else PasswordType.Setup
    }

    // copies the legacy preferences into the data store while its version is still 0
    suspend fun prepareStartup() {
        // A version other than 0 means the migration already ran, so the method returns without
        // touching the store.
        val dataStore = getDataStore(this)
        val version = dataStore.getDataStoreVersion()
        if (version != 0) return

        val legacyPrefs = LegacyPrefs.getInstance(this)

        // Missing legacy keys fall back to an empty string or false, so every field is written
        // even on a fresh install.
        val id = legacyPrefs.sharedPrefs.getString("id", "") ?: ""
        DataStoreRunner.run(getDataStore(this), SetIdAction(id, null))

        val verifyPass = legacyPrefs.sharedPrefs.getString("check_string", "") ?: ""
        getDataStore(this).setVerifyPass(verifyPass)

        val autoFinish = legacyPrefs.sharedPrefs.getBoolean("auto_finish", false)
        DataStoreRunner.run(getDataStore(this), SetAutoFinishAction(autoFinish, null))

        // The version is written last, so a failure in an earlier step leaves it at 0 and the
        // whole copy runs again on the next start.
        DataStoreRunner.run(getDataStore(this), SetDataStoreVersionAction(10, null))
    }

    /**
     * Type Pin gets EntryPinFragment, and any other type gets EntryPasswordFragment. The password
     * argument plays no part in the choice.
     */
    override fun onCompleteSetPassword(type: PasswordType, password: String) {
        binding.tabType.visibility = View.GONE
        supportFragmentManager.popBackStack()

        if (type == PasswordType.Pin) {
            supportFragmentManager.beginTransaction()
                .replace(binding.frame.id, EntryPinFragment()).commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(binding.frame.id, EntryPasswordFragment()).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        run {
            // Each required view is looked up in turn: frame, app bar, progress, tabType.
            // missingId always holds the one being checked, so if progress is absent the exception
            // names R.id.progress.
            val rootView = layoutInflater.inflate(R.layout.activity_entry, null, false)
            var missingId = R.id.frame
            val frame = ViewLookup.findChildView(rootView, R.id.frame) as FrameLayout?
            if (frame != null) {
                missingId = R.id.layout_app_bar
                val appBarView = ViewLookup.findChildView(rootView, R.id.layout_app_bar)
                if (appBarView != null) {
                    val appBar = AppBarBinding.bind(appBarView)
                    missingId = R.id.progress
                    val progress = ViewLookup.findChildView(rootView, R.id.progress) as ProgressBar?
                    if (progress != null) {
                        missingId = R.id.tabType
                        val tabType = ViewLookup.findChildView(rootView, R.id.tabType) as TabLayout?
                        if (tabType != null) {
                            binding = EntryBinding(
                                rootView as ConstraintLayout,
                                frame,
                                appBar,
                                progress,
                                tabType
                            )
                            // Reaching here skips the throw below. Only a complete set of views
                            // builds the binding.
                            return@run
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
            )
        }
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.apply {
            if (this != null) {
                binding.appBar.toolbar.setNavigationIcon(R.drawable.ic_navi)
            }
        }

        // prepareStartup has to finish before determineEntryType. An install with only a legacy
        // check_string then sees its migrated verify pass and gets Password rather than Setup.
        lifecycleScope.launch {
            prepareStartup()

            val entryType = determineEntryType()
            if (entryType == PasswordType.Setup) {
                // alert.
                val infoUseService = getString(R.string.first_info_using_service)
                showAlert(this@EntryActivity, infoUseService)

                // initial setting
                supportFragmentManager.beginTransaction().replace(binding.frame.id,
                    FirstPinFragment().apply {
                        arguments = bundleOf("type" to 1)
                    })
                    .commit()
                // The tab listener is attached only on the setup path, because
                // onCompleteSetPassword hides the tab row in the other cases.
                binding.tabType.addOnTabSelectedListener(EntryTabListener(this@EntryActivity))
            } else if (entryType == PasswordType.Pin) {
                // No password has just been set here. The callback is reused with an empty string
                // only to show the stored PIN entry screen.
                onCompleteSetPassword(entryType, "")
            } else if (entryType == PasswordType.Password) {
                onCompleteSetPassword(entryType, "")
            }
        }
    }
}
