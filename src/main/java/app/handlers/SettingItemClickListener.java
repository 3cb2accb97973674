/*
 * Click handler for one row of the settings menu; it reports that row's SettingItem to the
 * adapter's item callback.
 */
package app.handlers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kr.ralnevio.app.znpasswordmanager.ui.SettingActivity;
import kr.ralnevio.app.znpasswordmanager.ui.SettingMenuAdapter;

public final class SettingItemClickListener implements View.OnClickListener {
  public final SettingMenuAdapter adapter;
  /**
   * Fixed at construction, so each row's listener always reports the item it was created with.
   */
  public final SettingActivity.SettingItem item;

  public SettingItemClickListener(SettingMenuAdapter adapter, SettingActivity.SettingItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    SettingMenuAdapter adapter = this.adapter;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    SettingActivity.SettingItem item = this.item;
    Intrinsics.checkNotNullParameter(item, "$item");
    adapter.itemClickListener.invoke(item);
  }
}
