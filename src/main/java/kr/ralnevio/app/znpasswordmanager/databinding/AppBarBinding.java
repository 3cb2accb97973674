/*
 * Wraps the included app bar layout: bind takes its root view and finds the Toolbar by
 * R.id.toolbar, which stays null if the layout lacks it.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for layout_app_bar, the toolbar that each screen includes.
 */
public final class AppBarBinding {
  public final View root;
  public final Toolbar toolbar;

  public AppBarBinding(View root, Toolbar toolbar) {
    this.root = root;
    this.toolbar = toolbar;
  }

  public static AppBarBinding bind(View root) {
    return new AppBarBinding(root, root.findViewById(R.id.toolbar));
  }
}
