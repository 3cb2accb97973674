package app.handlers;

import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

import dialogbindings.DialogPasswordBinding;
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
  
  public final DialogPasswordBinding inputBinding;
  
  public final Uri uri;
  
  public BackupPasswordClickListener(DialogPasswordBinding paramDialogPasswordBinding, SettingActivity paramSettingActivity, Uri paramUri)
  {
    this.inputBinding = paramDialogPasswordBinding;
    this.activity = paramSettingActivity;
    this.uri = paramUri;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    int i = SettingActivity.CLASS_INIT;
    DialogPasswordBinding localBinding = this.inputBinding;
    Intrinsics.checkNotNullParameter(localBinding, "$inBinding");
    SettingActivity localSettingActivity = this.activity;
    Intrinsics.checkNotNullParameter(localSettingActivity, "this$0");
    Uri localUri = this.uri;
    Intrinsics.checkNotNullParameter(localUri, "$uri");
    Intrinsics.checkNotNullParameter(paramDialogInterface, "dialogInterface");
    // The text is used as typed with no trimming, so a password of spaces only counts as
    // non-empty.
    String password = ((EditText)localBinding.etPassword).getText().toString();
    if (password.length() == 0) {
      UiExtKt.showToast(localSettingActivity, R.string.input_password_plz);
    } else {
      CoroutineLauncher.launch(LifecycleUtils.getLifecycleScope(localSettingActivity), null, new ImportDataFileCoroutine(localSettingActivity, localUri, password, null), 3);
    }
  }
}
