/*
 * One holder serves two dialog layouts, and each constructor fills a different subset of fields.
 * The fields the chosen constructor skips stay null. These fields are not final, so callers can
 * also assign them afterwards.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for dialog_generate_password (the four boxes and npLength) and for
 * dialog_set_password (passwordInput, confirmInput, tvInfo).
 */
public final class PasswordFieldsBinding {
  public final LinearLayout root;
  public CheckBox cbLowerCase, cbNumber, cbSpecialChar, cbUpperCase;
  public NumberPicker npLength;
  public TextInputEditText passwordInput, confirmInput;
  public TextView tvInfo;

  /**
   * Generator shape: it sets the four class boxes and the length picker, and leaves the password
   * inputs and tvInfo null.
   */
  public PasswordFieldsBinding(LinearLayout root, CheckBox lower, CheckBox number, CheckBox special, CheckBox upper, NumberPicker length) {
    this.root = root;
    this.cbLowerCase = lower;
    this.cbNumber = number;
    this.cbSpecialChar = special;
    this.cbUpperCase = upper;
    this.npLength = length;
  }

  /**
   * Set-password shape: it keeps the two inputs and tvInfo, and leaves the check boxes and
   * npLength null.
   */
  public PasswordFieldsBinding(LinearLayout root, TextInputEditText passwordInput, TextInputEditText confirmInput,
      TextInputLayout layoutPassword1, TextInputLayout layoutPassword2, TextView tvInfo) {
    this.root = root;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.tvInfo = tvInfo;
  }
}
