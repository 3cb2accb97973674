/*
 * Wraps the dialog_password layout and its single password field, and can be built only through
 * inflate.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for dialog_password, the password prompt of an import.
 */
public final class DialogPasswordBinding {
  public final LinearLayout root;
  public final EditText etPassword;

  private DialogPasswordBinding(LinearLayout root) {
    this.root = root;
    this.etPassword = root.findViewById(R.id.etPassword);
  }

  /**
   * Inflates with a null parent and no attachment, so the layout's own root comes back detached,
   * and the cast relies on that root being a LinearLayout.
   */
  public static DialogPasswordBinding inflate(LayoutInflater inflater) {
    return new DialogPasswordBinding((LinearLayout) inflater.inflate(R.layout.dialog_password, null, false));
  }
}
