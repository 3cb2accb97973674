/*
 * Swaps the entry screen's content frame on tab selection, giving each new fragment a Bundle whose
 * "type" is 1. A null tab is ignored before any Bundle is made. Reselecting or leaving a tab
 * leaves the current fragment untouched.
 */
package app.handlers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kr.ralnevio.app.znpasswordmanager.databinding.EntryBinding;
import app.bundle.BundleUtils;
import app.util.Pair;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.ui.EntryActivity;

/**
 * Tab 0 shows FirstPinFragment and any other position shows PasswordSetFragment. Both get type 1,
 * where the change-password screen passes 2.
 */
public final class EntryTabListener implements TabLayout.OnTabSelectedListener {
  public final EntryActivity activity;

  public EntryTabListener(EntryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    if (tab != null) {
      // A new Bundle per selection keeps the arguments of successive fragments separate.
      Bundle bundle = BundleUtils.bundleOf(new Pair<>("type", 1));
      switch (tab.getPosition()) {
        case 0: {
          EntryActivity activity = this.activity;
          FragmentManager fm = activity.getSupportFragmentManager();
          FragmentTransaction ft = fm.beginTransaction();
          EntryBinding binding = activity.binding;
          // Throws UninitializedPropertyAccessException when the activity's binding is not yet
          // assigned, so tabs must not fire before the activity sets it.
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          Fragment f = new FirstPinFragment();
          f.setArguments(bundle);
          // replace drops the fragment now in the frame, so switching tabs discards any PIN or
          // password typed there; commit applies the change asynchronously.
          ft.replace(binding.frame.getId(), f);
          ft.commit();
          break;
        }
        default: {
          EntryActivity activity = this.activity;
          FragmentManager fm = activity.getSupportFragmentManager();
          FragmentTransaction ft = fm.beginTransaction();
          EntryBinding binding = activity.binding;
          if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          Fragment f = new PasswordSetFragment();
          f.setArguments(bundle);
          ft.replace(binding.frame.getId(), f);
          ft.commit();
          break;
        }
      }
    }
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }
}
