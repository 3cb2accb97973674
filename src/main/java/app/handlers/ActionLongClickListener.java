/*
 * Long-press handler for PIN fragments. Kind 0 wipes the whole entered PIN, and any other kind
 * replaces an EntryPinFragment with EntryPasswordFragment in the entry screen's frame.
 */
package app.handlers;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kr.ralnevio.app.znpasswordmanager.databinding.EntryBinding;

import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity;

public final class ActionLongClickListener implements View.OnLongClickListener {
  public final int kind;
  public final AbsPinFragment target;

  public ActionLongClickListener(AbsPinFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onLongClick(View view) {
    switch (kind) {
      case 0: {
        AbsPinFragment fragment = target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Returning true only when digits were cleared consumes the long press; with an empty PIN
        // it returns false, and the event goes on as unhandled.
        boolean notEmpty = fragment.pin.length() > 0;
        if (notEmpty) {
          fragment.pin = "";
          fragment.updateInputBoxes();
          return true;
        }
        return false;
      }
      default: {
        // This branch casts target to EntryPinFragment, so building the listener with another
        // AbsPinFragment subtype and a non-zero kind throws ClassCastException.
        EntryPinFragment fragment = (EntryPinFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity host = fragment.requireActivity();
        // Hosts other than EntryActivity are ignored, and the method returns false in both cases.
        EntryActivity activity = (host instanceof EntryActivity) ? (EntryActivity) host : null;
        if (activity != null) {
          FragmentManager fm = activity.getSupportFragmentManager();
          FragmentTransaction ft = fm.beginTransaction();
          EntryBinding binding = activity.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          ft.replace(binding.frame.getId(), new EntryPasswordFragment());
          ft.commit();
        }
        return false;
      }
    }
  }
}
