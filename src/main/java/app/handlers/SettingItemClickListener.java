package app.handlers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;
import kr.ralnevio.app.znpasswordmanager.ui.SettingMenuAdapter;

/**
 * Forwards the bound item to the adapter's callback. The item is fixed at construction, so
 * reporting a different item needs a new listener.
 */
public final class SettingItemClickListener implements View.OnClickListener {
  public final SettingMenuAdapter presenter;
  public final SettingActivity.SettingItem item;

  public SettingItemClickListener(SettingMenuAdapter presenter, SettingActivity.SettingItem item) {
    this.presenter = presenter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    SettingMenuAdapter presenter = this.presenter;
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    SettingActivity.SettingItem item = this.item;
    Intrinsics.checkNotNullParameter(item, "$item");
    presenter.itemClickListener.invoke(item);
  }
}
