/*
 * Keeps one string in memory; saveLastImport is its only writer and replaces any earlier text.
 */
package app.handlers

/**
 * Keeps the text of the last clipboard import for this run of the app.
 */
object LastImport {
    var lastImport: String? = null
        private set

    @JvmStatic
    fun saveLastImport(text: String) {
        lastImport = text
    }
}
