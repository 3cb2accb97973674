/*
 * Fragment that asks for a password using the shared dialog layout. onCreateView inflates the
 * binding, and onViewCreated sets it up for one password field. It then loads the stored verify
 * value, shows the keyboard, and attaches a watcher and a confirm listener. binding is cleared in
 * onDestroyView, so the views are held only while the fragment's view exists.
 */
package app.handlers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.util.getDataStore
import app.util.getVerifyPass
import app.util.UiExtKt.showKeyboard
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.databinding.DialogBinding

class EntryPasswordFragment() : Fragment() {

    @JvmField
    var binding: DialogBinding? = null

    lateinit var storedPassword: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is null before onCreateView and after onDestroyView; let skips all setup in
        // those cases.
        binding?.let { b ->
            b.ivLogo.visibility = View.VISIBLE
            b.tvTitle.visibility = View.GONE
            b.tvDesc.setText(R.string.input_password_plz)
            b.tvHelp.visibility = View.INVISIBLE
            b.layoutPassword2.visibility = View.GONE
            val btnConfirm = b.btnConfirm
            // Starts disabled because the watcher only runs on later edits, so an empty field
            // keeps the button off.
            btnConfirm.isEnabled = false
            // The coroutine is cancelled with the view lifecycle. Until it finishes,
            // storedPassword is uninitialized, and reading it throws
            // UninitializedPropertyAccessException.
            viewLifecycleOwner.lifecycleScope.launch {
                storedPassword = getDataStore(requireContext()).getVerifyPass()
            }
            val passwordInput = b.etPassword1
            showKeyboard(passwordInput)
            val watcher = PasswordTextWatcher(b)
            passwordInput.addTextChangedListener(watcher)
            val confirmListener = EntryPasswordClickListener(this, b)
            btnConfirm.setOnClickListener(confirmListener)
        }
    }

    class PasswordTextWatcher(private val binding: DialogBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            //none
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            //none
        }

        override fun afterTextChanged(s: Editable?) {
            // Null text counts as length 0. For example, "12345" (5) keeps the button disabled and
            // "123456" (6) enables it. Deleting back to 5 characters disables it again.
            binding.btnConfirm.isEnabled = (s?.length ?: 0) >= 6
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
