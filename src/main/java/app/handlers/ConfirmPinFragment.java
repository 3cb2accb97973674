package app.handlers;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import app.util.UiExtKt;
import bindings.PinEntryBinding;

/**
 * This is the second PIN step. The submitted PIN must equal the one passed in the "pwd" argument.
 */
public final class ConfirmPinFragment
  extends AbsPinFragment
{
  @Override
  public final void onViewCreated(View paramView, Bundle paramBundle)
  {
    Intrinsics.checkNotNullParameter(paramView, "view");
    super.onViewCreated(paramView, paramBundle);
    PinEntryBinding localBinding = this.binding;
    Intrinsics.checkNotNull(localBinding);
    localBinding.tvTitle.setText(R.string.pin_confirm);
    setInfoText(R.string.again_input_pin);
  }
  
  @Override
  public final void onPinSubmitted(String paramString)
  {
    Intrinsics.checkNotNullParameter(paramString, "s");
    BaseBundle localBundle = getArguments();
    Object localObject;
    // A missing bundle or argument counts as "", so any PIN the user enters fails to match.
    if (localBundle == null || (localObject = localBundle.get("pwd")) == null) {
      localObject = "";
    }
    if (!Intrinsics.areEqual(localObject, paramString))
    {
      UiExtKt.showToast(getActivity(), R.string.not_match_pin);
      setInfoText(R.string.not_match_pin);
      int i = ContextCompat.getColor(requireContext(), R.color.primaryError);
      PinEntryBinding localBinding = this.binding;
      Intrinsics.checkNotNull(localBinding);
      localBinding.tvInfo.setTextColor(i);
      // On a mismatch only the typed digits are cleared and the boxes redrawn. The PIN in the
      // argument stays the same.
      pin = "";
      updateInputBoxes();
    }
    else
    {
      completeSetPassword(paramString);
    }
  }
}
