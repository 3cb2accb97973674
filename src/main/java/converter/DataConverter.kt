package converter

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.ralnevio.app.znpasswordmanager.App
import kr.ralnevio.app.znpasswordmanager.ui.ChangePasswordActivity.PasswordCompleteCallback
import model.PasswordItem

class DataConverter(context: AppCompatActivity) {
    /**
     * Re-encrypts every stored password with the new key and makes it App.crypto, then reports 0
     * when the key decrypts the key item, -1 on a hash mismatch or missing key item, and -2 when
     * the key item's password fails to decrypt.
     */
    suspend fun checkPassword(password: String, callback: PasswordCompleteCallback) {
        val resultCode = withContext(Dispatchers.IO) {
            val crypter = Crypter(password)
            val db = App.Providers.getDb()
            db.replaceAll(db.getAll().onEach { it.password = crypter.encrypt(App.crypto.decrypt(it.password!!)) })
            App.crypto = crypter
            val item = try {
                // A mismatch throws IllegalStateException, which the catch below turns into -1.
                check(App.crypto.getCheckHash() == crypter.getCheckHash())
                App.Providers.getDb().getHasKeyItem() ?: return@withContext -1
            } catch (e: Exception) {
                return@withContext -1
            }
            try {
                crypter.decrypt(item.password!!)
            } catch (e: Exception) {
                return@withContext -2
            }
            0
        }
        callback(resultCode)
    }

    suspend fun convertExportString(password: String): String {
        val crypter = Crypter(password)
        return withContext(Dispatchers.IO) {
            val db = App.Providers.getDb()
            val appCrypto = App.Providers.getCrypto()
            val items = db.getAll()
            // Re-encrypt every stored password with the export password
            items.forEach {
                // Gson skips null fields by default, so the exported JSON carries no row id.
                it.id = null
                // A null password throws here and aborts the whole export.
                it.password = crypter.encrypt(appCrypto.decrypt(it.password!!))
            }
            val gson = Gson()
            val jsonString = gson.toJson(items)
            // The JSON is encrypted as a whole, so import must decrypt the outer string before
            // parsing.
            crypter.encrypt(jsonString)
        }
    }

    suspend fun importString(password: String, data: String, callback: (Int) -> Unit) {
        val count = withContext(Dispatchers.IO) {
            val crypter = Crypter(password)
            // A wrong password or malformed data throws here, so the callback never runs.
            val json = crypter.decrypt(data)
            val listType = object : TypeToken<List<PasswordItem>>() {}.type
            val gson = Gson()
            val items = gson.fromJson<List<PasswordItem>>(json, listType)
            val appCrypto = App.Providers.getCrypto()
            val db = App.Providers.getDb()
            // Re-encrypt every imported password with the app's own key
            items.forEach {
                it.password = appCrypto.encrypt(crypter.decrypt(it.password!!))
            }
            // Reached only after every item is re-encrypted, so a failure in the loop writes
            // nothing.
            db.replaceAll(items)
            items.size
        }
        callback(count)
    }
}
