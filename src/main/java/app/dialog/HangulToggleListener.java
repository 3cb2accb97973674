/*
 * Click handler that swaps an AccountDialog's password text between the decrypted original and a
 * form built from its Hangul jamo. On the first switch it breaks each character into a
 * KeyMapper.ComposedKey, joins their string forms and caches the result in the shared
 * PasswordState. Later switches reuse the cached text until dismiss clears it. Each call updates
 * the convert label and flips originShown.
 */
package app.dialog;

import android.view.View;

import java.util.ArrayList;

import kr.ralnevio.app.znpasswordmanager.databinding.AccountDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.util.KeyMapper;
import kr.ralnevio.app.znpasswordmanager.R;

public final class HangulToggleListener extends Lambda implements Function1 {

    public final AccountDialog dialog;

    public HangulToggleListener(AccountDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument is the clicked View; it is only null-checked and never used.
        Intrinsics.checkNotNullParameter((View) it, "it");
        AccountDialog.PasswordState state = this.dialog.passwordState;
        AccountDialogBinding binding = this.dialog.binding;
        if (state.originShown) {
            String changed = state.changed;
            // The converted text is built once and cached, and an empty cached value is rebuilt as
            // well.
            if (changed == null || changed.length() == 0) {
                // KeyMapper is a shared instance, created on first use.
                if (KeyMapper.instance == null) {
                    KeyMapper.instance = new KeyMapper();
                }
                KeyMapper mapper = KeyMapper.instance;
                String origin = state.origin;
                ArrayList<KeyMapper.ComposedKey> composed = new ArrayList<>();
                for (int i = 0; i < origin.length(); i++) {
                    KeyMapper.ComposedKey letter = mapper.new ComposedKey();
                    composed.add(letter);
                    char ch = origin.charAt(i);
                    if (ch >= '\uac00' && ch <= '\ud7a3') {
                        // Split a Hangul syllable into its initial, medial and optional final jamo
                        int syllableIndex = ch - 44032;
                        // Standard Unicode arithmetic: final = index % 28, initial = index / 588,
                        // medial = (index / 28) % 21. For example, U+D55C gives index 10588, final
                        // 4 (U+11AB), initial 18 (U+1112) and medial 0 (U+1161).
                        int finalIndex = syllableIndex % 28;
                        int initialMedialIndex = (syllableIndex - finalIndex) / 28;
                        int initial = initialMedialIndex / 21 + 4352;
                        int medial = initialMedialIndex % 21 + 4449;
                        int finalConsonant = finalIndex + 4519;
                        letter.initialIndex = initial;
                        letter.medialIndex = medial;
                        // A final index of 0 means the syllable has no final consonant, so 0 is
                        // stored rather than U+11A7.
                        if (finalIndex == 0) {
                            finalConsonant = 0;
                        }
                        letter.finalIndex = finalConsonant;
                    } else if (ch >= '\u3130' && ch < '\u318f') {
                        letter.compatCode = ch;
                    } else {
                        letter.directCode = ch;
                    }
                }
                StringBuilder builder = new StringBuilder();
                for (KeyMapper.ComposedKey letter : composed) {
                    builder.append(letter);
                }
                state.changed = builder.toString();
            }

            binding.tvPassword.setText(state.changed);
            binding.tvPasswordConvert.setText(R.string.show_han_key_version);
        } else {
            binding.tvPassword.setText(state.origin);
            binding.tvPasswordConvert.setText(R.string.show_eng_key_version);
        }

        // The flag is flipped last, so after each call it reports which text is now displayed.
        state.originShown = !state.originShown;
        return Unit.INSTANCE;
    }
}
