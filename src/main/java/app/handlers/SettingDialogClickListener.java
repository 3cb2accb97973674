/*
 * Dialog click handler in which type picks both the host and the action. Types 0 and 1 treat the
 * host as SettingActivity and open a SetPasswordDialog: 0 with SettingPasswordAction, 1 with
 * ExportPasswordAction. Type 2 starts AutoFinishSaveWorker. Any other value treats the host as
 * ModifyItemActivity and starts DeleteItemCoroutine. The host is cast inside each branch, so a
 * type paired with the wrong activity throws ClassCastException on click.
 */
package app.handlers;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.ui.ModifyItemActivity;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

import app.dialog.SetPasswordDialog;
import app.coroutines.CoroutineLauncher;
import lifecycleutil.LifecycleUtils;

public final class SettingDialogClickListener
  implements DialogInterface.OnClickListener
{
  public final AppCompatActivity activity;
  
  public final int type;
  
  public SettingDialogClickListener(AppCompatActivity activity, int type)
  {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    int type = this.type;
    Object host = this.activity;
    switch (type)
    {
    // default is written first but runs only when type is not 0, 1 or 2.
    default: 
    {
      ModifyItemActivity activity = (ModifyItemActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE) {
        CoroutineLauncher.launch(LifecycleUtils.getLifecycleScope(activity), null, new DeleteItemCoroutine(activity, null), 3);
      }
      break;
    }
    case 2: 
    {
      SettingActivity activity = (SettingActivity)host;
      // This branch checks neither the button nor null. Every click starts the worker and hands it
      // the which value unchanged.
      CoroutineLauncher.launch(LifecycleUtils.getLifecycleScope(activity), null, new AutoFinishSaveWorker(activity, which, null), 3);
      break;
    }
    case 1: 
    {
      SettingActivity activity = (SettingActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE) {
        // A new dialog and a new action object are built on each positive click. The action gets
        // the activity it works on.
        new SetPasswordDialog(activity, new ExportPasswordAction(activity)).show();
      }
      break;
    }
    case 0: 
    {
      SettingActivity activity = (SettingActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE) {
        new SetPasswordDialog(activity, new SettingPasswordAction(activity)).show();
      }
      break;
    }
    }
  }
}
