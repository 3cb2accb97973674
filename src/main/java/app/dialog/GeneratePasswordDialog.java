package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

import kotlin.Unit;

import kr.ralnevio.app.znpasswordmanager.R;

import app.binding.PasswordFieldsBinding;
import app.listeners.DispatchingClickListener;
import app.view.ViewLookup;

/**
 * Offers a password built from the character classes ticked in the layout, with a length chosen on
 * the picker.
 */
public final class GeneratePasswordDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public static final int NONE = 0;
    public final Function1<String, Unit> onGenerated;
    public final PasswordFieldsBinding binding;

    public GeneratePasswordDialog(Context c, Function1<? super String, Unit> onGenerated) {
        super(c, 0);
        this.onGenerated = (Function1<String, Unit>) onGenerated;

        View inflated = getLayoutInflater().inflate(R.layout.dialog_generate_password, null, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one.
        int id = R.id.cb_lower_case;
        CheckBox box = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_lower_case);
        if (box != null) {
            id = R.id.cb_number;
            CheckBox box1 = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_number);
            if (box1 != null) {
                id = R.id.cb_special_char;
                CheckBox box2 = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_special_char);
                if (box2 != null) {
                    id = R.id.cb_upper_case;
                    CheckBox box3 = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_upper_case);
                    if (box3 != null) {
                        id = R.id.np_length;
                        NumberPicker picker = (NumberPicker) ViewLookup.findChildView(inflated, R.id.np_length);
                        if (picker != null) {
                            id = R.id.tv_define_length;
                            if (((TextView) ViewLookup.findChildView(inflated, R.id.tv_define_length)) != null) {
                                // Binding order is lower, number, special, upper, picker, so
                                // "fourth" is the upper-case box and "fifth" is the picker.
                                binding = new PasswordFieldsBinding((LinearLayout) inflated, box, box1, box2, box3, picker);
                                setTitle(R.string.generate_random_password);
                                setView(inflated);
                                // The range 4 to 64 keeps room for one character of each of the
                                // four classes.
                                picker.setMinValue(4);
                                picker.setMaxValue(64);
                                picker.setValue(10);
                                picker.setWrapSelectorWheel(false);
                                setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.do_generate), this);
                                setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), this);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String missingId = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    /**
     * Runs after super.onCreate so the positive button exists; the listener set here replaces the
     * one given to setButton.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Button positiveButton = getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new DispatchingClickListener(6, this));
    }

    public final java.lang.String generatePassword() {
        // SHA1PRNG
        Random random;
        try {
            random = SecureRandom.getInstance("SHA1PRNG");
            // Built fresh on every call, so a retry never keeps characters from a rejected
            // attempt.
            java.lang.StringBuilder sbPassword = new java.lang.StringBuilder();
            boolean isValid = true;

            java.lang.StringBuilder sb = new java.lang.StringBuilder();
            PasswordFieldsBinding passwordFieldsBinding = binding;
            if (((CheckBox) passwordFieldsBinding.first).isChecked()) {
                sb.append("abcdefghijklmnopqrstuvwxyz");
            }
            if (((CheckBox) passwordFieldsBinding.fourth).isChecked()) {
                sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            }
            if (((CheckBox) passwordFieldsBinding.second).isChecked()) {
                sb.append("0123456789");
            }
            if (((CheckBox) passwordFieldsBinding.third).isChecked()) {
                // These 32 characters are the same set \p{Punct} matches below; with all boxes
                // ticked the pool holds 26+26+10+32 = 94 characters.
                sb.append("!\"#$%&\'()*+,-./:;<=>?@[\\]^_`{|}~");
            }
            java.lang.String pool = sb.toString();

            int length = ((NumberPicker) passwordFieldsBinding.fifth).getValue();

            // If no box is ticked the pool is empty, nextInt(0) throws IllegalArgumentException,
            // and the catch rethrows it.
            for (int i = 0; i < length; i++) {
                sbPassword.append(pool.charAt(random.nextInt(pool.length())));
            }
            String generatedPassword = sbPassword.toString();

            // Each ticked class must appear at least once; matches() needs the whole string, so
            // the surrounding .* turns this into a contains test.
            if (((CheckBox) passwordFieldsBinding.first).isChecked()) {
                Pattern pattern = Pattern.compile(".*[a-z]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            if (((CheckBox) passwordFieldsBinding.fourth).isChecked()) {
                Pattern pattern = Pattern.compile(".*[A-Z]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            if (((CheckBox) passwordFieldsBinding.second).isChecked()) {
                Pattern pattern = Pattern.compile(".*[\\d]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            if (((CheckBox) passwordFieldsBinding.third).isChecked()) {
                Pattern pattern = Pattern.compile(".*[\\p{Punct}]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            // A draw missing a ticked class is discarded and drawn again, so the odds of a retry
            // grow as length nears the number of ticked classes.
            return isValid ? generatedPassword : generatePassword();
        } catch (java.lang.Throwable thrown) {
            // Rethrown unchanged and undeclared, so NoSuchAlgorithmException reaches the caller as
            // itself.
            throw rethrow(thrown);
        }
    }

    // Throws the given exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
