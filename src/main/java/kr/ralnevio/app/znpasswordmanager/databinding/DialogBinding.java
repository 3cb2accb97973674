/*
 * Holds the views of the fragment_password layout, looked up once when the binding is built, so a
 * screen can read both password fields and wire both buttons without repeated lookups. The only
 * way to get an instance is inflate, which inflates the layout and hands its root to the private
 * constructor.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kr.ralnevio.app.znpasswordmanager.R;

/**
 * View binding for fragment_password, where a password is set or entered.
 */
public final class DialogBinding {
  public final LinearLayout root;
  public final ImageView ivLogo;
  public final TextView tvTitle, tvDesc, tvHelp, tvInfo;
  public final TextInputLayout layoutPassword2;
  public final TextInputEditText etPassword1, etPassword2;
  public final Button btnConfirm, btnBack;

  private DialogBinding(View root) {
    // The cast requires the view it receives to be a LinearLayout; any other type throws
    // ClassCastException here.
    this.root = (LinearLayout) root;
    // A lookup whose id is not under this root returns null, leaving that field null rather than
    // failing at bind time.
    this.ivLogo = root.findViewById(R.id.ivLogo);
    this.tvTitle = root.findViewById(R.id.tvTitle);
    this.tvDesc = root.findViewById(R.id.tvDesc);
    this.tvHelp = root.findViewById(R.id.tvHelp);
    this.tvInfo = root.findViewById(R.id.tvInfo);
    this.layoutPassword2 = root.findViewById(R.id.layoutPassword2);
    this.etPassword1 = root.findViewById(R.id.etPassword1);
    this.etPassword2 = root.findViewById(R.id.etPassword2);
    this.btnConfirm = root.findViewById(R.id.btnConfirm);
    this.btnBack = root.findViewById(R.id.btnBack);
  }

  /**
   * attachToParent goes straight to LayoutInflater. When it is true, the returned view is parent
   * itself, so the constructor's cast then needs parent to be a LinearLayout.
   */
  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return new DialogBinding(inflater.inflate(R.layout.fragment_password, parent, attachToParent));
  }
}
