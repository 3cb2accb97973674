/*
 * Hosts the screen for changing the password. It adds FirstPinFragment with the argument "type"
 * set to 2 and attaches ChangePasswordTabListener to the tabs. When a password is set through
 * OnPasswordSetListener, it goes to DataConverter.checkPassword while a progress view is shown.
 * The callback then hides the progress, shows a completion toast, returns RESULT_OK and closes the
 * activity.
 */
package kr.ralnevio.app.znpasswordmanager.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.handlers.ChangePasswordTabListener
import app.handlers.FirstPinFragment
import converter.DataConverter
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.databinding.EntryBinding
import model.OnPasswordSetListener
import model.PasswordType
import app.util.UiExtKt.showToast

class ChangePasswordActivity : AppCompatActivity(), OnPasswordSetListener {
    lateinit var binding: EntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportFragmentManager.beginTransaction().let {
            it.add(
                binding.frame.id,
                FirstPinFragment().apply {
                    arguments = bundleOf("type" to 2)
                }
            )
            it.commit()
        }
        binding.tabType.addOnTabSelectedListener(ChangePasswordTabListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Closing here sets no result, so the caller receives the default canceled result.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Told the result of DataConverter.checkPassword.
     */
    fun interface PasswordCompleteCallback {
        /**
         * Being an operator lets an instance be called like a function with the result code.
         */
        operator fun invoke(resultCode: Int)
    }

    /**
     * Only the password is passed on; the type parameter is not read.
     */
    override fun onCompleteSetPassword(type: PasswordType, password: String) {
        lifecycleScope.launch {
            binding.progress.visibility = View.VISIBLE
            // The trailing lambda does not read any argument passed to it.
            DataConverter(this@ChangePasswordActivity).checkPassword(password) {
                binding.progress.visibility = View.GONE
                showToast(this@ChangePasswordActivity, R.string.change_password_complete)
                // The result is set before finish so it reaches the caller.
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
