/*
 * Dialog click handler that dispatches on the int given at construction. The host is stored as
 * AppCompatActivity and cast to the concrete screen inside each branch, so a type paired with the
 * wrong activity throws ClassCastException when the button is clicked, not when the listener is
 * built. Each branch checks its arguments for null and then acts only when which is the positive
 * button.
 */
package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.ui.AddItemActivity;
import kr.ralnevio.app.znpasswordmanager.ui.ChangePasswordActivity;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;
import kr.ralnevio.app.znpasswordmanager.ui.DeleteAllFlowCoroutine;

import app.coroutines.CoroutineLauncher;
import lifecycleutil.LifecycleUtils;

/**
 * type picks the action. 0 launches DeleteAllFlowCoroutine and 1 opens ChangePasswordActivity,
 * both on a SettingActivity host. Any other value closes an AddItemActivity. Only the positive
 * button triggers an action.
 */
public final class ActionDialogClickListener
  implements DialogInterface.OnClickListener
{
  /**
   * Host screen. Its runtime class must be the one that the branch for type casts it to.
   */
  public final AppCompatActivity activity;
  
  public final int type;
  
  public ActionDialogClickListener(AppCompatActivity activity, int type)
  {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    int type = this.type;
    Object host = this.activity;
    // default is written first, but Java still matches case 1 and case 0 before it. Every branch
    // ends with break, so no branch falls through into another.
    switch (type)
    {
    default: 
    {
      // The cast runs before the null check, so a host of the wrong class fails with
      // ClassCastException before any null message is produced.
      Activity activity = (AddItemActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE) {
        activity.finish();
      }
      break;
    }
    case 1: 
    {
      SettingActivity activity = (SettingActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE)
      {
        // The intent is built with the SettingActivity as its context.
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        // Started through the activity's changePasswordLauncher, not through startActivity.
        activity.changePasswordLauncher.launch(intent);
      }
      break;
    }
    case 0: 
    {
      SettingActivity activity = (SettingActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE) {
        // A fresh DeleteAllFlowCoroutine is built on each positive click and started in the
        // lifecycle scope taken from this activity. The null and 3 are passed to
        // CoroutineLauncher.launch as given.
        CoroutineLauncher.launch(LifecycleUtils.getLifecycleScope(activity), null, new DeleteAllFlowCoroutine(activity, null), 3);
      }
      break;
    }
    }
  }
}
