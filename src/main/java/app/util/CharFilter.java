/*
 * Strips white space from incoming edit text: filter walks the incoming sequence from index 0,
 * copies every character for which CharsKt.isWhitespace is false into a new StringBuilder, and
 * returns that builder as the replacement.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class CharFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        // A null charSequence throws here, before any copying.
        Intrinsics.checkNotNullExpressionValue(charSequence, "charSequence");
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < charSequence.length(); index++) {
            char ch = charSequence.charAt(index);
            if (!CharsKt.isWhitespace(ch)) {
                sb.append(ch);
            }
        }
        // Always non-null, so this text always replaces the input; white space characters
        // are dropped.
        return sb;
    }
}
