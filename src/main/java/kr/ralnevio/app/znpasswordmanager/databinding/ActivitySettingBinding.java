/*
 * Inflates the settings screen layout and keeps its root, the included app bar's binding and the
 * RecyclerView; inflate is the only way to build one.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for activity_setting.
 */
public final class ActivitySettingBinding {
  public final View root;
  public final AppBarBinding layoutAppBar;
  public final RecyclerView recyclerView;

  private ActivitySettingBinding(View root) {
    this.root = root;
    this.layoutAppBar = AppBarBinding.bind(root.findViewById(R.id.layout_app_bar));
    this.recyclerView = root.findViewById(R.id.recyclerView);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view comes back unattached, for the caller to
    // set as content.
    return new ActivitySettingBinding(inflater.inflate(R.layout.activity_setting, null, false));
  }
}
