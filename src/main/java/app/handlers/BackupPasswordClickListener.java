/*
 * The dialog binding, host activity and file uri are captured at construction and held until the
 * click. Then all three are read together: the binding supplies the typed password, the activity
 * supplies the scope and the toast context, and the uri goes with the password into the import
 * coroutine.
 */
package app.handlers;

import android.content.DialogInterface;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

import kr.ralnevio.app.znpasswordmanager.databinding.DialogPasswordBinding;
import app.util.UiExtKt;
import app.coroutines.CoroutineLauncher;
import lifecycleutil.LifecycleUtils;

/**
 * Handles the password prompt for importing from the chosen uri. An empty password only shows a
 * toast. Otherwise ImportDataFileCoroutine runs in the activity's lifecycle scope.
 */
public final class BackupPasswordClickListener
  implements DialogInterface.OnClickListener
{
  public final SettingActivity activity;
  
  /**
   * The binding of the prompt's layout. etPassword is read only when a button is clicked, so the
   * password is whatever the field holds at that moment.
   */
  public final DialogPasswordBinding inputBinding;
  
  public final Uri uri;
  
  public BackupPasswordClickListener(DialogPasswordBinding inputBinding, SettingActivity activity, Uri uri)
  {
    this.inputBinding = inputBinding;
    this.activity = activity;
    this.uri = uri;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    DialogPasswordBinding binding = this.inputBinding;
    Intrinsics.checkNotNullParameter(binding, "$inBinding");
    SettingActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Uri uri = this.uri;
    Intrinsics.checkNotNullParameter(uri, "$uri");
    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
    // which is never checked, so every button wired to this listener runs the same logic. Only a
    // zero-length string is rejected: a password of three spaces has length 3 and is passed to the
    // import.
    String password = binding.etPassword.getText().toString();
    if (password.length() == 0) {
      UiExtKt.showToast(activity, R.string.input_password_plz);
    } else {
      CoroutineLauncher.launch(LifecycleUtils.getLifecycleScope(activity), null, new ImportDataFileCoroutine(activity, uri, password, null), 3);
    }
  }
}
