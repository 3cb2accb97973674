/*
 * Handles the buttons of the id input dialog: every click launches a coroutine on the settings
 * activity's lifecycle scope, and that coroutine runs IdSaveWorker with the dialog's binding.
 */
package app.handlers;

import android.content.DialogInterface;

import lifecycleutil.LifecycleUtils;

import app.coroutines.CoroutineLauncher;
import kr.ralnevio.app.znpasswordmanager.databinding.DialogInputIdBinding;

import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

/**
 * Ignores which button was pressed and starts IdSaveWorker with the id input on the activity's
 * scope.
 */
public final class SaveIdClickListener implements DialogInterface.OnClickListener {
  /**
   * Both fields are set once in the constructor and passed to a new worker on each click, so every
   * click starts another save.
   */
  public final SettingActivity activity;
  public final DialogInputIdBinding inputBinding;

  public SaveIdClickListener(SettingActivity activity, DialogInputIdBinding inputBinding) {
    this.activity = activity;
    this.inputBinding = inputBinding;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    SettingActivity activity = this.activity;
    // launch returns at once, and the work continues after the dialog closes.
    CoroutineLauncher.launch
      (LifecycleUtils.getLifecycleScope(activity), null,
       new IdDialogAction.IdSaveWorker(activity, inputBinding, null), 3);
  }
}
