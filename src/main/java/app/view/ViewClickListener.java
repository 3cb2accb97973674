/*
 * Click handler whose action depends on kind. Kind 1 deletes the last PIN digit of an
 * AbsPinFragment. Any other kind checks the two password fields of a PasswordSetFragment: on error
 * it shows the text in the error colour, and when they pass it starts
 * PasswordSetFragment.PasswordSaveJob. The target must match the type its branch casts to.
 */
package app.view;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.common.PasswordUtils;
import app.coroutines.CoroutineLauncher;
import kr.ralnevio.app.znpasswordmanager.databinding.DialogBinding;
import app.handlers.AbsPinFragment;
import app.handlers.PasswordSetFragment;
import lifecycleutil.LifecycleUtils;

import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.R;

public final class ViewClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public ViewClickListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 1: {
        AbsPinFragment fragment = (AbsPinFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // An empty PIN is left as it is, so extra presses do nothing; for "123", one press leaves
        // "12" and redraws the boxes.
        boolean notEmpty = fragment.pin.length() > 0;
        if (notEmpty) {
          String pin = fragment.pin;
          pin = pin.substring(0, pin.length() - 1);
          Intrinsics.checkNotNullExpressionValue(pin, "this as java.lang.String…ing(startIndex, endIndex)");
          fragment.pin = pin;
          fragment.updateInputBoxes();
        }
        break;
      }
      default: {
        PasswordSetFragment fragment = (PasswordSetFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Context context = fragment.requireContext();
        DialogBinding binding = fragment.getBinding();
        // The binding is fetched and null-checked before each use, and checkNotNull throws if
        // getBinding returns null.
        Intrinsics.checkNotNull(binding);
        String password = String.valueOf(binding.etPassword1.getText());
        binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        String message = PasswordUtils.validate
          (context, password, String.valueOf(binding.etPassword2.getText()));
        int errorColor;
        if (message.length() > 0) {
          binding = fragment.getBinding();
          Intrinsics.checkNotNull(binding);
          binding.tvInfo.setText(message);
          binding = fragment.getBinding();
          Intrinsics.checkNotNull(binding);
          errorColor = ContextCompat.getColor(fragment.requireContext(), R.color.primaryError);
          binding.tvInfo.setTextColor(errorColor);
        } else {
          // The save job runs in the scope of the fragment's view lifecycle owner rather than the
          // fragment itself; nothing here clears or recolours tvInfo on success.
          CoroutineLauncher.launch
            (LifecycleUtils.getLifecycleScope(fragment.getViewLifecycleOwner()), null,
             new PasswordSetFragment.PasswordSaveJob(fragment, null), 3);
        }
        break;
      }
    }
  }
}
