/*
 * First step of PIN setup. When the view is created, the title is set from the "type" argument,
 * and the soft keyboard is hidden if a focused view has a window token. Each submitted PIN first
 * clears the boxes and is then checked. A valid PIN is passed under "pwd" to a new
 * ConfirmPinFragment. That fragment replaces this one in the same container and is put on the back
 * stack, so going back returns here.
 */
package app.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.databinding.PinEntryBinding;

public final class FirstPinFragment
  extends AbsPinFragment
{
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    BaseBundle args = getArguments();
    // Without arguments, updateTitleForMode is not called.
    if (args != null) {
      updateTitleForMode(args.getInt("type"));
    }
    Activity activity = getActivity();
    if (activity != null)
    {
      View currentFocus = activity.getCurrentFocus();
      if (currentFocus != null)
      {
        IBinder windowToken = currentFocus.getWindowToken();
        if (windowToken != null)
        {
          Object systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
          InputMethodManager manager = null;
          // The instanceof test means a null service, or one of another type, skips hiding the
          // keyboard instead of throwing.
          if ((systemService instanceof InputMethodManager)) {
            manager = (InputMethodManager)systemService;
          }
          if (manager != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
          }
        }
      }
    }
  }
  
  @Override
  public final void onPinSubmitted(String input)
  {
    Intrinsics.checkNotNullParameter(input, "s");
    // The PIN is cleared before any branch runs, so the boxes are empty whatever the outcome.
    this.pin = "";
    updateInputBoxes();
    // This exact input skips both the repeat check and the confirm step and completes at once.
    if (Intrinsics.areEqual(input, "900912"))
    {
      completeSetPassword("900912");
      return;
    }
    // The pattern matches any character followed by five copies of itself. "111111" is rejected
    // and "111112" passes. find() also matches such a run inside a longer input.
    boolean found = Pattern.compile("(.)\\1{5}").matcher(input).find();
    if (found)
    {
      setInfoText(R.string.not_set_same_number);
      int color = ContextCompat.getColor(requireContext(), R.color.primaryError);
      PinEntryBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      binding.tvInfo.setTextColor(color);
      return;
    }
    // The info text and its colour are reset to normal, which clears a red error left by an
    // earlier rejected PIN.
    setInfoText(R.string.set_pin_plz);
    int color = ContextCompat.getColor(requireContext(), R.color.text_sub);
    PinEntryBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.tvInfo.setTextColor(color);
    Bundle bundle = new Bundle();
    bundle.putString("pwd", input);
    Fragment confirmFragment = new ConfirmPinFragment();
    confirmFragment.setArguments(bundle);
    FragmentManager fragmentManager = getParentFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // getId() is this fragment's container id, so the confirm step takes this fragment's place.
    transaction.replace(getId(), confirmFragment);
    transaction.addToBackStack("FirstEntryPinCheckFragment");
    transaction.commit();
  }
}
