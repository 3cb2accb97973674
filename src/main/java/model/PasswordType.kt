package model

/**
 * How the app is unlocked: nothing set yet, a PIN, or a password.
 */
enum class PasswordType { Setup, Pin, Password }
