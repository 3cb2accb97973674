/*
 * Single click handler whose behaviour is picked by kind, with target holding the object that
 * behaviour needs. Kind 0 shows the PIN help text for a PIN fragment. Kind 1 passes the clicked
 * view to a one-argument function. Every other kind validates the two password fields of a
 * SetPasswordDialog, then either shows the error or hands the password on and closes the dialog.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.PasswordUtils;
import kr.ralnevio.app.znpasswordmanager.databinding.PasswordFieldsBinding;
import app.dialog.SetPasswordDialog;
import app.helper.MessageUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.R;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick; target must be of the type that branch casts to, or the cast
   * throws ClassCastException.
   */
  public final int kind;
  public final Object target;

  public ActionClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        AbsPinFragment fragment = (AbsPinFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        String string = fragment.requireContext().getResources().getString(R.string.set_pin_help);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.set_pin_help)");
        MessageUtils.show(context, string);
        break;
      }
      case 1: {
        Function1 listener = (Function1) target;
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(view);
        break;
      }
      default: {
        SetPasswordDialog dialog = (SetPasswordDialog) target;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Context context = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        PasswordFieldsBinding binding = dialog.binding;
        String message = PasswordUtils.validate
          (context, String.valueOf(binding.passwordInput.getText()),
           String.valueOf(binding.confirmInput.getText()));
        // PasswordUtils.validate signals success with an empty message, so any non-empty text
        // means the two entries were rejected and the dialog stays open.
        boolean exists = message.length() > 0;
        if (exists) {
          TextView tvInfo = binding.tvInfo;
          tvInfo.setText(message);
          tvInfo.setVisibility(View.VISIBLE);
        } else {
          TextView tvInfo = binding.tvInfo;
          Intrinsics.checkNotNullExpressionValue(tvInfo, "binding.tvInfo");
          tvInfo.setVisibility(View.GONE);
          String password = String.valueOf(binding.passwordInput.getText());
          // onConfirm receives only the text of the first field; the confirm field takes part in
          // validation and nothing else.
          dialog.onConfirm.invoke(password);
          dialog.dismiss();
        }
        break;
      }
    }
  }
}
