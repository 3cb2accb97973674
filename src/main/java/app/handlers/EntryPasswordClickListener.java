package app.handlers;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.App;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity;
import kr.ralnevio.app.znpasswordmanager.ui.MainActivity;

import app.util.UiExtKt;
import kr.ralnevio.app.znpasswordmanager.databinding.DialogBinding;
import converter.Crypter;
import logging.Logger;

/**
 * Handles the password dialog on the entry screen. It encrypts a fixed text with the typed
 * password and compares it with the stored value; on a match it opens the main screen.
 */
public final class EntryPasswordClickListener
  implements View.OnClickListener
{
  public final DialogBinding binding;
  
  public final EntryPasswordFragment fragment;
  
  public EntryPasswordClickListener(EntryPasswordFragment fragment, DialogBinding binding)
  {
    this.fragment = fragment;
    this.binding = binding;
  }
  
  @Override
  public final void onClick(View view)
  {
    EntryPasswordFragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(this.binding, "$this_apply");
    DialogBinding fragmentBinding = fragment.binding;
    Unit result = null;
    Editable text;
    if (fragmentBinding != null && fragmentBinding.etPassword1 != null) {
      text = fragmentBinding.etPassword1.getText();
    } else {
      text = null;
    }
    // String.valueOf turns a null Editable into the text "null", so a missing field is used as
    // that word rather than failing.
    String password = String.valueOf(text);
    Crypter crypter = new Crypter(password);
    String encrypted = crypter.encrypt("kr.ralnevio.app.znpasswordmanager");
    String storedPassword = fragment.storedPassword;
    // storedPassword must be set before any click, or this throws an uninitialized-property error.
    if (storedPassword == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vpass");
      throw null;
    }
    if (Intrinsics.areEqual(encrypted, storedPassword))
    {
      FragmentActivity fragmentActivity = fragment.getActivity();
      EntryActivity activity;
      if ((fragmentActivity instanceof EntryActivity)) {
        activity = (EntryActivity)fragmentActivity;
      } else {
        activity = null;
      }
      if (activity != null)
      {
        // The crypter built from the matching input is stored in App.crypto before the entry
        // activity is replaced.
        App.crypto = crypter;
        activity.finish();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("pwd", "pwd");
        activity.startActivity(intent);
        result = Unit.INSTANCE;
      }
      // result stays null only when the host is not an EntryActivity. Then nothing navigates and
      // the case is only logged.
      if (result == null) {
        Logger.log("fail - activity as? EntryActivity - EntryPinFragment");
      }
    }
    else
    {
      UiExtKt.showToast(fragment.requireContext(), R.string.wrong_password);
    }
  }
}
