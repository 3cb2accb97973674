/*
 * Fixes one stored code table and hashes PINs with it; a malformed table fails at construction.
 */
package converter

/**
 * Maps a PIN to the key string made by PasswordHasher with the stored code table.
 */
class PinTable(codeTable: String) {
    private val hasher = PasswordHasher(codeTable)

    fun toCode(pin: String): String = hasher.hash(pin)
}
