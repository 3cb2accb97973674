/*
 * Base fragment for a six-digit PIN screen. onCreateView inflates the layout and builds the
 * binding, and onViewCreated wires a shuffled keypad whose taps append digits to the shared pin
 * field, refresh six indicator dots and hand a complete PIN to the subclass through
 * onPinSubmitted. Subclasses adjust the texts with updateTitleForMode or setInfoText and may call
 * completeSetPassword to hash the PIN, store derived values and notify the host activity. The
 * binding exists only between onCreateView and onDestroyView, so every helper that uses binding!!
 * must run inside that window.
 */
package app.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.util.getDataStore
import app.util.setVerifyPass
import app.util.UiExtKt.showToast
import app.util.DataStoreRunner
import app.util.SetCodeTableAction
import converter.Crypter
import converter.PasswordHasher
import kr.ralnevio.app.znpasswordmanager.databinding.PinEntryBinding
import model.OnPasswordSetListener
import model.PasswordType
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.R
import logging.logUI

abstract class AbsPinFragment : Fragment() {

    companion object {
        /**
         * Matches the first branch of updateTitleForMode, which shows the logo and hides the
         * title.
         */
        const val DEFAULT_MODE = 0
    }

    @JvmField
    var binding: PinEntryBinding? = null
    /**
     * Filled in onViewCreated, so calling updateInputBoxes before then throws because the lateinit
     * property is not yet set.
     */
    private lateinit var inputBoxes: Array<View>
    @JvmField
    var pin = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pin, container, false) as LinearLayout

        // 필수 뷰를 찾고, 없으면 해당 ID 이름과 함께 실패
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Arguments are positional and must follow PinEntryBinding's constructor order. A missing
        // ID fails here, naming the resource, rather than later as a null view.
        binding = PinEntryBinding(
            view,
            find(R.id.btn0), find(R.id.btn1),
            find(R.id.btn2), find(R.id.btn3),
            find(R.id.btn4), find(R.id.btn5),
            find(R.id.btn6), find(R.id.btn7),
            find(R.id.btn8), find(R.id.btn9),
            find(R.id.btnBackspace), find(R.id.btnX),
            // 입력칸/키패드 레이아웃은 존재만 확인
            find<ImageView>(R.id.ivLogo).also {
                find<LinearLayout>(R.id.layoutInputBox)
                find<ConstraintLayout>(R.id.layoutKeyPad)
            },
            find(R.id.tvHelp),
            find(R.id.tvInfo),
            find(R.id.tvTitle),
            find(R.id.tvReset),
            find(R.id.viewInputBox1),
            find(R.id.viewInputBox2),
            find(R.id.viewInputBox3),
            find(R.id.viewInputBox4),
            find(R.id.viewInputBox5),
            find(R.id.viewInputBox6)
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after destruction. Any later binding!! call throws a
        // NullPointerException.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to assert here because onCreateView has already assigned the binding.
        val b = binding!!

        inputBoxes = arrayOf(
            b.viewInputBox1, b.viewInputBox2, b.viewInputBox3,
            b.viewInputBox4, b.viewInputBox5, b.viewInputBox6
        )

        // Draws the dots for whatever pin already holds, which may be non-empty after the view is
        // recreated.
        updateInputBoxes()
        // 버튼 레이아웃 구성
        val buttons = arrayOf(b.btn0, b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9)
        val numbers = (0..9).toMutableList()
        // A new order is drawn each time the view is created, so a digit's position on the keypad
        // changes between visits.
        numbers.shuffle()

        for (index in buttons.indices) {
            val button = buttons[index]
            button.text = numbers[index].toString()
            // The digit travels in the tag, so the click handler reads the value from the tag and
            // not from the button's position.
            button.tag = numbers[index]
            button.setOnClickListener {
                pin += it.tag.toString()
                updateInputBoxes()

                // Submission happens only when the length becomes exactly six, and only for digit
                // taps.
                if (pin.length == 6) {
                    onPinSubmitted(pin)
                }
            }
        }

        // 지우기 버튼
        b.btnBackspace.setOnClickListener {
            if (pin.isNotEmpty()) {
                // Drops the last digit, so "1234" becomes "123".
                pin = pin.substring(0, pin.length - 1)
                updateInputBoxes()
            }
        }
        b.btnBackspace.setOnLongClickListener {
            pin = ""
            updateInputBoxes()
            // Returning true consumes the long press, so the normal backspace click does not also
            // run.
            true
        }
        // 도움말 텍스트
        b.tvHelp.setOnClickListener {
            // The help text is visible only in modes 1 and 2, so this exit can be reached only
            // there.
            requireActivity().finish()
        }
    }

    fun updateTitleForMode(mode: Int) {
        // Any other mode value leaves every view unchanged.
        when (mode) {
            0 -> {// 일반
                binding!!.ivLogo.visibility = View.VISIBLE
                binding!!.tvTitle.visibility = View.GONE
                binding!!.tvInfo.setText(R.string.input_pin_plz)
                binding!!.tvHelp.visibility = View.INVISIBLE
            }

            1 -> {//setPassword
                binding!!.ivLogo.visibility = View.GONE
                binding!!.tvTitle.setText(R.string.set_pin)
                binding!!.tvTitle.visibility = View.VISIBLE
                binding!!.tvInfo.setText(R.string.set_pin_plz)
                binding!!.tvHelp.visibility = View.VISIBLE
            }

            2 -> {//changePassword
                binding!!.ivLogo.visibility = View.GONE
                binding!!.tvTitle.setText(R.string.change_pin)
                binding!!.tvTitle.visibility = View.VISIBLE
                binding!!.tvInfo.setText(R.string.set_pin_plz)
                binding!!.tvHelp.visibility = View.VISIBLE
            }
        }
    }

    fun setInfoText(id:Int){
        binding!!.tvInfo.setText(id)
    }

    fun updateInputBoxes() {
        val pinLength = pin.length
        var index = 0
        for(inputBox in inputBoxes){
            // The first pin.length boxes are drawn filled. For example, "123" fills boxes 1–3 and
            // leaves boxes 4–6 as outlines.
            if (index++ < pinLength) {
                inputBox.setBackgroundResource(R.drawable.circle_border_1dp_fill)
            } else {
                inputBox.setBackgroundResource(R.drawable.circle_border_1dp)
            }
        }
    }

    abstract fun onPinSubmitted(input: String)

    fun completeSetPassword(pin: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            val hasher = PasswordHasher(null)
            // The hash serves both as the Crypter key and as the value passed to the listener.
            val hash: String = hasher.hash(pin)

            val crypter = Crypter(hash)
            // Encrypts a fixed string with the hash-keyed Crypter. The result is stored below as
            // the verification value.
            val encryptedValue = crypter.encrypt("kr.ralnevio.app.znpasswordmanager") // encrypted
            val ctx = requireContext()

            showToast(ctx, R.string.set_password_complete)

            // Saves the hasher's code table through DataStoreRunner before the verification value
            // is written.
            DataStoreRunner.run(getDataStore(ctx), SetCodeTableAction(hasher.codeTable, null))
            getDataStore(ctx).setVerifyPass(encryptedValue)

            // If the host is not an OnPasswordSetListener, the result is only logged and never
            // delivered.
            val activity: OnPasswordSetListener? = this@AbsPinFragment.activity as? OnPasswordSetListener
            activity?.onCompleteSetPassword(PasswordType.Pin, hash)
                ?: "fail - activity as? EntryActivity - EntrySetCheckPinFragment".logUI()
        }
    }
}
