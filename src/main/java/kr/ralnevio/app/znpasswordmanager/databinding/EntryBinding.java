/*
 * Binds activity_entry. inflate finds the frame, the progress bar and the tab row under the root,
 * and builds a nested AppBarBinding from the included layout_app_bar view. The public constructor
 * also accepts views a caller has already found.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for activity_entry, shared by the entry and the change-password screens.
 */
public final class EntryBinding {
  public final ConstraintLayout root;
  public final FrameLayout frame;
  public final AppBarBinding appBar;
  public final ProgressBar progress;
  public final TabLayout tabType;

  public EntryBinding(ConstraintLayout root, FrameLayout frame, AppBarBinding appBar, ProgressBar progress, TabLayout tabType) {
    this.root = root;
    this.frame = frame;
    this.appBar = appBar;
    this.progress = progress;
    this.tabType = tabType;
  }

  public static EntryBinding inflate(LayoutInflater inflater) {
    // There is no parent here, so the view returned is the layout root, which the next call casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_entry, null, false);
    return new EntryBinding((ConstraintLayout) root, root.findViewById(R.id.frame),
        AppBarBinding.bind(root.findViewById(R.id.layout_app_bar)), root.findViewById(R.id.progress), root.findViewById(R.id.tabType));
  }
}
