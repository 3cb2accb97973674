/*
 * Derives three keyed values from the key string once, at construction. encrypt and decrypt then
 * make a new Mac and Cipher for each call, so no cipher state carries over between calls. decrypt
 * confirms its result by recomputing the IV from the decrypted bytes.
 */
package converter

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Deterministic, authenticated encryption under a key string, in the SIV style: the IV is the
 * first 16 bytes of HMAC-SHA256 over the plain text, so the same key and text always give the same
 * output, and decrypt checks the IV again to detect a wrong key or damaged text.
 *
 * Output is Base64 (no line breaks) of IV || AES-256/CBC/PKCS5 cipher text. The encryption key,
 * the MAC key and the check hash are SHA-256 of the key string behind different prefixes.
 */
class Crypter(key: String) {
    /**
     * SHA-256 yields 32 bytes, which is what makes this a 256-bit AES key.
     */
    private val encKey = SecretKeySpec(sha256("enc:$key"), "AES")
    private val macKey = SecretKeySpec(sha256("mac:$key"), MAC)
    private val checkHash = Base64.encodeToString(sha256("check:$key"), Base64.NO_WRAP)

    fun encrypt(plain: String): String {
        val data = plain.toByteArray(Charsets.UTF_8)
        val iv = syntheticIv(data)
        val encrypted = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(data)
        // Example: "hi" is 2 bytes, padded to one 16-byte block, so IV plus cipher text is 32
        // bytes and the Base64 text has 44 characters.
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Throws IllegalArgumentException when the text is not from encrypt under this key.
     */
    fun decrypt(text: String): String {
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        // Every output of encrypt holds the IV and at least one padded block, all in whole 16-byte
        // blocks, so a 40-byte input is rejected here before any decryption.
        require(bytes.size >= 2 * IV_SIZE && bytes.size % IV_SIZE == 0) { BROKEN }
        val iv = bytes.copyOfRange(0, IV_SIZE)
        val data = try {
            // A wrong key usually fails here on padding; the GeneralSecurityException is rethrown
            // as IllegalArgumentException.
            cipher(Cipher.DECRYPT_MODE, iv).doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
        } catch (e: GeneralSecurityException) {
            throw IllegalArgumentException(BROKEN, e)
        }
        // A wrong key that happens to give valid padding, or altered cipher bytes, yields data
        // whose recomputed IV differs.
        require(MessageDigest.isEqual(iv, syntheticIv(data))) { BROKEN }
        return String(data, Charsets.UTF_8)
    }

    /**
     * Identifies the key without revealing the encryption or MAC key.
     */
    fun getCheckHash(): String = checkHash

    private fun syntheticIv(data: ByteArray): ByteArray {
        val mac = Mac.getInstance(MAC)
        mac.init(macKey)
        return mac.doFinal(data).copyOf(IV_SIZE)
    }

    private fun cipher(mode: Int, iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(mode, encKey, IvParameterSpec(iv))
        return cipher
    }

    private companion object {
        const val IV_SIZE = 16
        const val MAC = "HmacSHA256"
        const val BROKEN = "Wrong key or broken encrypted text"

        fun sha256(text: String): ByteArray =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))
    }
}
