/*
 * Receives the password chosen for an export and stores it on the settings activity. Then it opens
 * the system document picker so the user can choose where a plain-text export file goes.
 */
package app.handlers;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

public final class ExportPasswordAction extends Lambda implements Function1 {
  public final SettingActivity activity;

  public ExportPasswordAction(SettingActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object password) {
    Intrinsics.checkNotNullParameter(password, "password");
    this.activity.exportPassword = (String) password;
    // The suggested name is zpm_ plus the current local time as year, month and day, a hyphen,
    // then 24-hour hours, minutes and seconds, ending in .txt.
    String defName = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.getDefault()).format(new Date());
    defName = "zpm_" + defName + ".txt";

    Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TITLE, defName);
    activity.exportFileLauncher.launch(intent);
    return Unit.INSTANCE;
  }
}
