/*
 * Second step of PIN setup. After the base view is set up, it shows the confirm title and the info
 * text. Each submitted PIN is compared with the PIN passed in under "pwd". A match goes to
 * completeSetPassword from AbsPinFragment. A mismatch keeps the user on this screen with a red
 * error and empty boxes.
 */
package app.handlers;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import app.util.UiExtKt;
import kr.ralnevio.app.znpasswordmanager.databinding.PinEntryBinding;

public final class ConfirmPinFragment
  extends AbsPinFragment
{
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    PinEntryBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.tvTitle.setText(R.string.pin_confirm);
    setInfoText(R.string.again_input_pin);
  }
  
  @Override
  public final void onPinSubmitted(String input)
  {
    Intrinsics.checkNotNullParameter(input, "s");
    BaseBundle args = getArguments();
    Object firstPin;
    // With no arguments, or no "pwd" entry, the expected value is "". Any PIN the user enters is
    // then a mismatch.
    if (args == null || (firstPin = args.get("pwd")) == null) {
      firstPin = "";
    }
    if (!Intrinsics.areEqual(firstPin, input))
    {
      // The mismatch is shown twice: as a toast and as red info text under the boxes.
      UiExtKt.showToast(getActivity(), R.string.not_match_pin);
      setInfoText(R.string.not_match_pin);
      int color = ContextCompat.getColor(requireContext(), R.color.primaryError);
      PinEntryBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.tvInfo.setTextColor(color);
      // pin is cleared before updateInputBoxes so the boxes redraw empty for the retry.
      pin = "";
      updateInputBoxes();
    }
    else
    {
      completeSetPassword(input);
    }
  }
}
