/*
 * Dialog click handler whose type picks both the host screen and the action. With 0 the host is
 * treated as ModifyItemActivity and is finished. Any other value treats it as SettingActivity and
 * opens a second dialog that asks for a password. Each branch casts the host itself, so a type
 * paired with the wrong activity throws ClassCastException on click.
 */
package app.handlers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.ui.ModifyItemActivity;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

import kr.ralnevio.app.znpasswordmanager.databinding.DialogPasswordBinding;

public final class DialogClickListener
  implements DialogInterface.OnClickListener
{
  public final AppCompatActivity activity;
  
  public final int type;
  
  public DialogClickListener(AppCompatActivity activity, int type)
  {
    this.type = type;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    int type = this.type;
    AppCompatActivity host = this.activity;
    // default is listed first but runs only when type is not 0.
    switch (type)
    {
    default: 
    {
      SettingActivity activity = (SettingActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      // Other buttons do nothing.
      if (which == DialogInterface.BUTTON_POSITIVE)
      {
        // The positive answer opens a second dialog that asks for the password.
        // ImportClipboardListener handles its input.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.password_confirm);
        // A new binding is inflated for each dialog. The same instance is passed to
        // ImportClipboardListener, so that listener reads the field of this exact dialog.
        DialogPasswordBinding inputBinding = DialogPasswordBinding.inflate(activity.getLayoutInflater());
        builder.setView(inputBinding.root);
        builder.setPositiveButton(android.R.string.ok, new ImportClipboardListener(inputBinding, activity));
        // With a null listener, cancel runs no code of its own here.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
      }
      break;
    }
    case 0: 
    {
      Activity activity = (ModifyItemActivity)host;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
      if (which == DialogInterface.BUTTON_POSITIVE) {
        // finish only ends the activity. Nothing is saved in this branch.
        activity.finish();
      }
      break;
    }
    }
  }
}
