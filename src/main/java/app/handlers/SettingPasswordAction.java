/*
 * Receives a password from the settings screen and starts ExportDataCoroutine with it in the
 * activity's lifecycle scope. It returns at once without waiting for the export.
 */
package app.handlers;

import lifecycleutil.LifecycleUtils;

import app.coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;

public final class SettingPasswordAction extends Lambda implements Function1 {
  public final SettingActivity activity;

  public SettingPasswordAction(SettingActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object password) {
    // A null password throws here before any coroutine is started.
    Intrinsics.checkNotNullParameter(password, "password");
    SettingActivity activity = this.activity;
    // A fresh ExportDataCoroutine is built per call, so each password gets its own job.
    CoroutineLauncher.launch
      (LifecycleUtils.getLifecycleScope(activity), null,
       new ExportDataCoroutine(activity, (String) password, null), 3);
    return Unit.INSTANCE;
  }
}
