package app.handlers;

import android.content.DialogInterface;

import lifecycleutil.LifecycleUtils;

import app.coroutines.CoroutineLauncher;
import databinding.DialogInputIdBinding;

import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

/**
 * Ignores which button was pressed and starts IdSaveWorker with the dropdown on the activity's
 * scope.
 */
public final class ResetDialogClickListener implements DialogInterface.OnClickListener {
  public final SettingActivity activity;
  public final DialogInputIdBinding dropdown;

  public ResetDialogClickListener(SettingActivity activity, DialogInputIdBinding dropdown) {
    this.activity = activity;
    this.dropdown = dropdown;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingActivity activity = this.activity;
    // launch returns at once, and the work continues after the dialog closes.
    CoroutineLauncher.launch
      (LifecycleUtils.getLifecycleScope(activity), null,
       new ResetDialogAction.IdSaveWorker(activity, dropdown, null), 3);
  }
}
