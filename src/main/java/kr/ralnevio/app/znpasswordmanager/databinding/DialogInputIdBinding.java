/*
 * Pairs the dialog_input_id root with its one id field. The caller finds both views and passes
 * them in, because the class does no inflating or lookup.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * View binding for dialog_input_id.
 */
public final class DialogInputIdBinding {
  public final LinearLayout root;
  public final EditText etId;

  public DialogInputIdBinding(LinearLayout root, EditText etId) {
    this.root = root;
    this.etId = etId;
  }
}
