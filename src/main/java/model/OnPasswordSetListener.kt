/*
 * Single-method callback. An implementer receives the PasswordType that was just set and the new
 * secret as a String.
 */
package model

/**
 * Implemented by the activities that host the PIN and password screens; told when a new PIN or
 * password is stored, with the key that now encrypts the items.
 */
interface OnPasswordSetListener {
    fun onCompleteSetPassword(type: PasswordType, password: String)
}
