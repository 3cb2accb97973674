/*
 * Builds an AlertDialog holding two password inputs, their layouts and an info text, looking each
 * up by ID in a fixed order and throwing with the name of the first missing one. Both buttons
 * start with a NoOpClickListener; onCreate later gives the positive button an ActionClickListener,
 * which needs the buttons created by super.onCreate first. The caller's onConfirm is kept in a
 * public field alongside binding.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

import app.util.UiExtKt;

import app.handlers.ActionClickListener;

import kr.ralnevio.app.znpasswordmanager.databinding.PasswordFieldsBinding;
import app.view.ViewLookup;

public final class SetPasswordDialog extends AlertDialog {
    public final Function1<String, Unit> onConfirm;
    public final PasswordFieldsBinding binding;

    public SetPasswordDialog(SettingActivity activity, Function1 onConfirm) {
        super(activity, 0);
        // The raw Function1 is stored unchecked as taking a String.
        this.onConfirm = onConfirm;

        final View inflated = getLayoutInflater().inflate(R.layout.dialog_set_password, null, false);
        // id tracks the view currently searched for, so the message below names the right
        // resource.
        int id = R.id.etPassword1;

        TextInputEditText passwordInput = (TextInputEditText) ViewLookup.findChildView(inflated, R.id.etPassword1);
        if (passwordInput != null) {
            id = R.id.etPassword2;
            TextInputEditText confirmInput = (TextInputEditText) ViewLookup.findChildView(inflated, R.id.etPassword2);
            if (confirmInput != null) {
                id = R.id.layoutPassword1;
                TextInputLayout passwordLayout = (TextInputLayout) ViewLookup.findChildView(inflated, R.id.layoutPassword1);
                if (passwordLayout != null) {
                    id = R.id.layoutPassword2;
                    TextInputLayout confirmLayout = (TextInputLayout) ViewLookup.findChildView(inflated, R.id.layoutPassword2);
                    if (confirmLayout != null) {
                        id = R.id.tv_desc;
                        // tv_desc must exist for the dialog to build but is not kept in binding.
                        if (ViewLookup.findChildView(inflated, R.id.tv_desc) != null) {
                            id = R.id.tvInfo;
                            TextView infoText = (TextView) ViewLookup.findChildView(inflated, R.id.tvInfo);
                            if (infoText != null) {
                                binding = new PasswordFieldsBinding((LinearLayout) inflated, passwordInput, confirmInput, passwordLayout, confirmLayout, infoText);
                                DialogInterface.OnClickListener noOpListener = new NoOpClickListener();
                                setTitle(R.string.export_password);
                                setView(inflated);
                                // With the no-op listener the only effect of a click is
                                // AlertDialog's default dismiss, until the positive button is
                                // reassigned in onCreate.
                                setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(android.R.string.ok), noOpListener);
                                setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), noOpListener);

                                // The character filter is attached only to the first password
                                // field; the confirm field takes input unfiltered.
                                UiExtKt.addCharFilter(passwordInput);

                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replacing the button's own OnClickListener here bypasses the dialog's automatic dismiss
        // for the positive button.
        Button positiveButton = getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new ActionClickListener(2, this));
    }
}
