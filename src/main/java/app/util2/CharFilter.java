package app.util2;

import android.text.InputFilter;
import android.text.Spanned;
import i6.h_2;
import r2.b_2;

public final class CharFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int destStart, int destEnd) {
        h_2.d(charSequence, "charSequence");
        StringBuilder sb = new StringBuilder();
        for (int index = 0; index < charSequence.length(); index++) {
            char charAt = charSequence.charAt(index);
            if (!b_2.n(charAt)) {
                sb.append(charAt);
            }
        }
        // Always non-null, so this text always replaces the input; characters where b_2.n holds
        // are dropped.
        return sb;
    }
}
