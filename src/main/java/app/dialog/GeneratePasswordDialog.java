/*
 * Builds an AlertDialog from an inflated layout holding four character-class checkboxes and a
 * length picker, and produces random passwords from the checked classes. The constructor looks up
 * each required view in a fixed order, throws naming the first one missing, and stores the found
 * views in binding. onCreate then gives the positive button a GeneratePasswordClickListener, which
 * must happen after the buttons exist. generatePassword reads binding at call time, draws every
 * character from a pool of the checked classes, and redraws the whole password until each checked
 * class appears.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.functions.Function1;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

import kotlin.Unit;

import kr.ralnevio.app.znpasswordmanager.R;

import kr.ralnevio.app.znpasswordmanager.databinding.PasswordFieldsBinding;
import app.listeners.GeneratePasswordClickListener;
import app.view.ViewLookup;

public final class GeneratePasswordDialog extends AlertDialog implements DialogInterface.OnClickListener {
    /**
     * Callback supplied by the caller; it is stored here and not invoked within this class.
     */
    public final Function1<String, Unit> onGenerated;
    /**
     * Holds the views found in the constructor; generatePassword reads the checkbox states and
     * picker value from it.
     */
    public final PasswordFieldsBinding binding;

    public GeneratePasswordDialog(Context context, Function1<? super String, Unit> onGenerated) {
        super(context, 0);
        // The cast narrows the type parameter; a function accepting any supertype of String also
        // accepts String.
        this.onGenerated = (Function1<String, Unit>) onGenerated;

        View inflated = getLayoutInflater().inflate(R.layout.dialog_generate_password, null, false);
        // id always holds the ID being looked up, so the exception below names the first view that
        // was not found.
        int id = R.id.cb_lower_case;
        CheckBox lowerCaseBox = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_lower_case);
        if (lowerCaseBox != null) {
            id = R.id.cb_number;
            CheckBox numberBox = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_number);
            if (numberBox != null) {
                id = R.id.cb_special_char;
                CheckBox specialCharBox = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_special_char);
                if (specialCharBox != null) {
                    id = R.id.cb_upper_case;
                    CheckBox upperCaseBox = (CheckBox) ViewLookup.findChildView(inflated, R.id.cb_upper_case);
                    if (upperCaseBox != null) {
                        id = R.id.np_length;
                        NumberPicker lengthPicker = (NumberPicker) ViewLookup.findChildView(inflated, R.id.np_length);
                        if (lengthPicker != null) {
                            id = R.id.tv_define_length;
                            if (ViewLookup.findChildView(inflated, R.id.tv_define_length) != null) {
                                binding = new PasswordFieldsBinding((LinearLayout) inflated, lowerCaseBox, numberBox, specialCharBox, upperCaseBox, lengthPicker);
                                setTitle(R.string.generate_random_password);
                                setView(inflated);
                                // The picker limits length to 4 through 64, starting at 10; with
                                // wrapping off, stepping past 64 stops instead of jumping to 4.
                                lengthPicker.setMinValue(4);
                                lengthPicker.setMaxValue(64);
                                lengthPicker.setValue(10);
                                lengthPicker.setWrapSelectorWheel(false);
                                // Both buttons get this dialog's empty onClick, so a click only
                                // triggers AlertDialog's own dismiss handling until onCreate
                                // replaces the positive button's listener.
                                setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.do_generate), this);
                                setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), this);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getButton only returns the button after super.onCreate has built the dialog's content,
        // so this lookup must follow that call.
        Button positiveButton = getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new GeneratePasswordClickListener(6, this));
    }

    public final java.lang.String generatePassword() {
        // SHA1PRNG
        Random random;
        try {
            // If the SHA1PRNG algorithm is unavailable, getInstance throws a checked exception,
            // which the catch below passes on unchanged.
            random = SecureRandom.getInstance("SHA1PRNG");
            java.lang.StringBuilder passwordBuilder = new java.lang.StringBuilder();
            boolean isValid = true;

            // The pool is built lower, upper, digits, punctuation; with lower case and digits
            // checked it holds 36 characters.
            java.lang.StringBuilder poolBuilder = new java.lang.StringBuilder();
            PasswordFieldsBinding passwordFieldsBinding = binding;
            if (passwordFieldsBinding.cbLowerCase.isChecked()) {
                poolBuilder.append("abcdefghijklmnopqrstuvwxyz");
            }
            if (passwordFieldsBinding.cbUpperCase.isChecked()) {
                poolBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            }
            if (passwordFieldsBinding.cbNumber.isChecked()) {
                poolBuilder.append("0123456789");
            }
            if (passwordFieldsBinding.cbSpecialChar.isChecked()) {
                poolBuilder.append("!\"#$%&\'()*+,-./:;<=>?@[\\]^_`{|}~");
            }
            java.lang.String pool = poolBuilder.toString();

            int length = passwordFieldsBinding.npLength.getValue();

            // Each character is an independent uniform pick from the pool; with no box checked the
            // pool is empty and nextInt(0) throws IllegalArgumentException.
            for (int i = 0; i < length; i++) {
                passwordBuilder.append(pool.charAt(random.nextInt(pool.length())));
            }
            String generatedPassword = passwordBuilder.toString();

            // With matches(), each pattern holds exactly when at least one character of that class
            // is present anywhere in the password.
            if (passwordFieldsBinding.cbLowerCase.isChecked()) {
                Pattern pattern = Pattern.compile(".*[a-z]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            if (passwordFieldsBinding.cbUpperCase.isChecked()) {
                Pattern pattern = Pattern.compile(".*[A-Z]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            if (passwordFieldsBinding.cbNumber.isChecked()) {
                Pattern pattern = Pattern.compile(".*[\\d]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            if (passwordFieldsBinding.cbSpecialChar.isChecked()) {
                // Java's \p{Punct} is the same 32 ASCII punctuation characters placed in the pool,
                // so any drawn special character satisfies it.
                Pattern pattern = Pattern.compile(".*[\\p{Punct}]+.*");
                java.util.regex.Matcher matcher = pattern.matcher(generatedPassword);
                if (!matcher.matches()) {
                    isValid = false;
                }
            }

            // A failed check discards the password and recurses for a fresh draw; with all four
            // classes and length 4, digits alone are missing about 64% of the time, since
            // (84/94)^4 is about 0.64.
            return isValid ? generatedPassword : generatePassword();
        } catch (java.lang.Throwable thrown) {
            // Any failure, checked or not, leaves the method as is through rethrow, so the
            // signature declares no exceptions.
            throw rethrow(thrown);
        }
    }

    // Throws the given exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so checked exceptions pass through; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
