/*
 * Derives key strings from PINs. A code table of ten tokens is taken as given or generated, and it
 * is split once; each digit of a PIN picks its token, and the joined tokens are hashed. The table
 * has to be stored and passed in again to get the same key for the same PIN.
 */
package converter

import java.security.MessageDigest
import java.security.SecureRandom

/**
 * Turns a PIN into a key string. Each digit 0-9 stands for a token of the code table, so the same
 * PIN gives a different key with another table. A null table makes a new random one.
 */
class PasswordHasher(codeTable: String?) {
    /**
     * The ten tokens, for digits 0 to 9, joined with ','; stored to hash PINs the same way later.
     */
    val codeTable: String = codeTable ?: newCodeTable()

    /**
     * split keeps empty pieces, so a table such as "a,,b" or one with the wrong number of commas
     * fails the check in init.
     */
    private val tokens: List<String> = this.codeTable.split(SEPARATOR)

    init {
        require(tokens.size == 10 && tokens.none { it.isEmpty() }) { "A code table holds ten tokens" }
    }

    /**
     * Lowercase hex SHA-256 of the PIN's tokens joined with ','; throws on a character not 0-9.
     */
    fun hash(pin: String): String {
        // Example: PIN "12" becomes tokens[1] + "," + tokens[2], and its hash is 64 hex
        // characters.
        val code = pin.map { digit ->
            require(digit in '0'..'9') { "A PIN holds only the digits 0-9" }
            tokens[digit - '0']
        }.joinToString(SEPARATOR)
        return hex(MessageDigest.getInstance("SHA-256").digest(code.toByteArray(Charsets.UTF_8)))
    }

    private companion object {
        const val SEPARATOR = ","

        fun newCodeTable(): String {
            val random = SecureRandom()
            return (0..9).joinToString(SEPARATOR) {
                // Eight random bytes give 16 hex characters, so a new table is 10 × 16 + 9 commas
                // = 169 characters long.
                val token = ByteArray(8)
                random.nextBytes(token)
                hex(token)
            }
        }

        /**
         * `and 0xff` turns a signed byte into 0-255, so -1 prints "ff", and 10 prints "0a" after
         * padding.
         */
        fun hex(bytes: ByteArray): String =
            bytes.joinToString("") { (it.toInt() and 0xff).toString(16).padStart(2, '0') }
    }
}
