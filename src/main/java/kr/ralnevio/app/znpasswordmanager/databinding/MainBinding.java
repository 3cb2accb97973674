/*
 * One generic holder serves two layouts, so first and second are typed Object and callers cast
 * them to whatever the layout put there. inflate fills it for activity_main with an AppBarBinding
 * and the RecyclerView.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for activity_main (first: the app bar, second: the list) and for layout_search
 * (first: etSearch, second: ivClear).
 */
public final class MainBinding {
  public final View root;
  public final Object first;
  public final Object second;

  public MainBinding(View root, Object first, Object second) {
    this.root = root;
    this.first = first;
    this.second = second;
  }

  /**
   * Works only when second holds a RecyclerView, as inflate arranges; for any other binding this
   * cast throws ClassCastException.
   */
  public RecyclerView getRecyclerView() {
    return (RecyclerView) second;
  }

  public static MainBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_main, null, false);
    return new MainBinding(root, AppBarBinding.bind(root.findViewById(R.id.layout_app_bar)), root.findViewById(R.id.recyclerView));
  }
}
