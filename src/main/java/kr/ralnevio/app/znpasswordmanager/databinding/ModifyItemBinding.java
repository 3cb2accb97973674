/*
 * Looks up the views of activity_modify_item once, in the private constructor, including a nested
 * AppBarBinding built from the included layout_app_bar view. inflate is the only way to build it,
 * and it always inflates without a parent.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for activity_modify_item, the add and modify screens.
 */
public final class ModifyItemBinding {
  public final View root;
  public final AppBarBinding layoutAppBar;
  /**
   * ItemTest fills and reads these fields directly, and on the add screen etId starts out holding
   * the id saved through SetIdAction.
   */
  public final EditText etName, etAddress, etId, etPassword, etMemo;
  public final TextView tvDate;

  private ModifyItemBinding(View root) {
    this.root = root;
    this.layoutAppBar = AppBarBinding.bind(root.findViewById(R.id.layout_app_bar));
    this.etName = root.findViewById(R.id.etName);
    this.etAddress = root.findViewById(R.id.etAddress);
    this.etId = root.findViewById(R.id.etId);
    this.etPassword = root.findViewById(R.id.etPassword);
    this.etMemo = root.findViewById(R.id.etMemo);
    this.tvDate = root.findViewById(R.id.tvDate);
  }

  public static ModifyItemBinding inflate(LayoutInflater inflater) {
    return new ModifyItemBinding(inflater.inflate(R.layout.activity_modify_item, null, false));
  }
}
