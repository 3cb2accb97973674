/*
 * PIN unlock screen built on AbsPinFragment. onViewCreated sets the texts, loads the code table
 * and stored verify value, and binds a long-press reset with flag 1. onPinSubmitted maps the PIN
 * to a code through PinTable and builds a Crypter from it. It encrypts a fixed string and compares
 * the result with the stored value. A match stores the Crypter in App.crypto and swaps
 * EntryActivity for MainActivity; a mismatch shows an error and clears the input.
 */
package app.handlers

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.fragment.callbacks.ColorUtils
import app.util.getCodeTable
import app.util.getDataStore
import app.util.getVerifyPass
import converter.Crypter
import converter.PinTable
import kotlinx.coroutines.launch
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.R
import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity
import logging.Logger

class EntryPinFragment() : AbsPinFragment() {

    companion object {
        /**
         * Passed as 0 to updateTitleForMode; defaultFlag + 1 gives 1 for the reset long-click
         * listener.
         */
        const val defaultFlag = 0x00
    }

    private lateinit var verifyPass: String

    private lateinit var pinTable: PinTable

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base onViewCreated must run first; the !! throws NullPointerException if binding is
        // still null.
        val binding = binding!!
        binding.tvTitle.setText(R.string.input_password)
        setInfoText(R.string.input_password_plz)
        // pinTable and verifyPass are lateinit and filled asynchronously. A PIN submitted before
        // loading finishes throws on access.
        viewLifecycleOwner.lifecycleScope.launch {
            val dataStore = getDataStore(requireContext())
            pinTable = PinTable(dataStore.getCodeTable())
            verifyPass = dataStore.getVerifyPass()
        }
        updateTitleForMode(defaultFlag)
        binding.tvReset.isClickable = true
        binding.tvReset.setOnLongClickListener(ActionLongClickListener(this, defaultFlag + 1))
    }

    override fun onPinSubmitted(pinStr: String) {
        // The PIN itself is never compared. Login succeeds only when the fixed text, encrypted
        // under the PIN-derived key, equals verifyPass as a string.
        val passwordCode = pinTable.toCode(pinStr)
        val crypto = Crypter(passwordCode)
        val encodedPassword = crypto.encrypt("kr.ralnevio.app.znpasswordmanager") //안에 표시되는 글자 비번아님
        if (encodedPassword == verifyPass) { //로그인 성공
            val activity = activity as? EntryActivity
            if (activity != null) {
                // App.crypto is set before navigating, so later screens such as the save-item flow
                // encrypt with this login's key.
                App.crypto = crypto
                // finish only schedules teardown, so startActivity can still use this activity as
                // its context.
                activity.finish()
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("pwd", "pwd")
                activity.startActivity(intent)
            } else {
                // If the host is not EntryActivity, a matching PIN only logs and nothing
                // navigates.
                Logger.log("fail - activity as? EntryActivity - EntryPinFragment")
            }
        } else {
            setInfoText(R.string.wrong_password)
            val errorColor = ColorUtils.getColor(requireContext(), R.color.primaryError)
            binding!!.tvInfo.setTextColor(errorColor)
            // Clearing pin and redrawing the boxes makes the next attempt start from empty input.
            pin = ""
            updateInputBoxes()
        }
    }

}
