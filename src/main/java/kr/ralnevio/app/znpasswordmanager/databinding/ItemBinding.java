/*
 * Holds the root and the two text views of one item_setting_menu row, all passed in by the caller.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding for item_setting_menu, one row of the settings list.
 */
public final class ItemBinding {
  public final LinearLayout root;
  public final TextView text1, text2;

  public ItemBinding(LinearLayout root, TextView text1, TextView text2, int mask) {
    this.root = root;
    this.text1 = text1;
    this.text2 = text2;
  }
}
