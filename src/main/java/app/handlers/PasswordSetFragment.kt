/*
 * A fragment that shows a password entry screen whose title depends on the "type" argument. It
 * focuses the password field with the keyboard and a character filter, sends confirm clicks to a
 * ViewClickListener and finishes the host activity on back. The nested PasswordSaveJob wraps
 * passwordSaveJob as a suspend lambda.
 */
package app.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.UiExtKt.addCharFilter
import app.util.UiExtKt.showKeyboard
import app.view.ViewClickListener
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kr.ralnevio.app.znpasswordmanager.databinding.DialogBinding
import kr.ralnevio.app.znpasswordmanager.R

class PasswordSetFragment() : Fragment() {

    /**
     * Values for the "type" argument. Any value other than TYPE_SET, TYPE_CHANGE included, gets
     * the change-password title.
     */
    companion object {
        const val TYPE_SET = 1
        const val TYPE_CHANGE = 0
    }

    private var _binding: DialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * outside that span.
     */
    val binding: DialogBinding
        get() = _binding!!

    /**
     * Confirm: checks both fields and, when they pass, runs passwordSaveJob.
     */
    val passwordSaveListener = ViewClickListener(2, this)

    fun act() = requireActivity()

    class PasswordSaveJob(private val fragment: PasswordSetFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = fragment.passwordSaveJob()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        if(args !== null) {
            // getInt yields 0 when the key is absent, which falls into the change branch.
            val type = args.getInt("type")
            if(type == TYPE_SET) {
                binding.apply {
                    this.ivLogo.visibility = View.GONE
                    this.tvTitle.visibility = View.VISIBLE

                    this.tvTitle.setText(R.string.set_password)
                    this.tvDesc.setText(R.string.set_password_plz)
                }
            }
            else {
                binding.apply {
                    this.ivLogo.visibility = View.GONE
                    this.tvTitle.visibility = View.VISIBLE

                    this.tvTitle.setText(R.string.change_tab_password)
                    this.tvDesc.setText(R.string.set_password_plz)
                }

            }

        }

        binding.apply {
            btnConfirm.setOnClickListener(passwordSaveListener)
            showKeyboard(etPassword1)
            addCharFilter(etPassword1)
            btnBack.setOnClickListener {
                act().finish()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy until
        // the fragment itself goes away.
        _binding = null
    }
}
