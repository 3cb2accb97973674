/*
 * Replaces every Hangul syllable of the text with its initial consonant and looks for the search
 * in the result. Null text never matches, and an empty search matches any text that is not null.
 */
package app.util

/**
 * Matches a search against the initial consonants of Hangul syllables, so "ㅎㄱ" finds "한글".
 * Other characters are compared as they are.
 */
class TextMatcher(private val search: String) {
    class Match(@JvmField val matched: Boolean)

    fun check(text: String?): Match {
        if (text == null) return Match(false)
        /**
         * Each initial covers 21 vowels × 28 finals = 588 syllables. '한' is 10588 past '가', and
         * 10588 / 588 = 18, so INITIALS[18] = 'ㅎ'. '글' is 512 past, which gives 0 and 'ㄱ'.
         */
        val initials = text.map { if (it in '가'..'힣') INITIALS[(it - '가') / 588] else it }.joinToString("")
        return Match(initials.contains(search))
    }

    companion object {
        private const val INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
    }
}
