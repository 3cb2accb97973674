/*
 * Saves a newly entered password from PasswordSetFragment. It shows a completion toast, runs
 * SetCodeTableAction on the DataStore, and stores a verification value made by encrypting a fixed
 * string with the password. It then hands the password to the host activity when it implements
 * OnPasswordSetListener, and logs an error otherwise.
 */
package app.handlers

import app.util.SetCodeTableAction
import app.util.getDataStore
import app.util.setVerifyPass
import app.util.UiExtKt.showToast
import app.util.DataStoreRunner
import converter.Crypter
import model.OnPasswordSetListener
import model.PasswordType
import kr.ralnevio.app.znpasswordmanager.R
import logging.logError

suspend fun PasswordSetFragment.passwordSaveJob() {

    //비밀번호 설정이 완료되었습니다 토스트메시지 출력
    showToast(requireContext(), R.string.set_password_complete)
    val dataStore = getDataStore(requireContext())

    //키값만들기
    DataStoreRunner.run(dataStore, SetCodeTableAction("", null))
    val verifyPass = Crypter(this.binding.etPassword1.text.toString()).encrypt("kr.ralnevio.app.znpasswordmanager")

    //비밀번호 데이터 저장
    dataStore.setVerifyPass(verifyPass)

    (this.activity as? OnPasswordSetListener)?.onCompleteSetPassword(
        PasswordType.Password,
        this.binding.etPassword1.text.toString()
    ) ?: logError("fail - activity as? EntryActivity - EntrySetPasswordFragment")

}
