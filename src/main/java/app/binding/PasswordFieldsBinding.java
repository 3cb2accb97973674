package app.binding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for dialog_generate_password (first to fifth) and for dialog_set_password
 * (passwordInput, confirmInput, tvInfo).
 */
public final class PasswordFieldsBinding {
  public final LinearLayout root;
  public Object first, second, third, fourth, fifth;
  public Object passwordInput, confirmInput, tvInfo;

  public PasswordFieldsBinding(LinearLayout root, CheckBox lower, CheckBox number, CheckBox special, CheckBox upper, NumberPicker length) {
    this.root = root;
    this.first = lower;
    this.second = number;
    this.third = special;
    this.fourth = upper;
    this.fifth = length;
  }

  public PasswordFieldsBinding(LinearLayout root, TextInputEditText passwordInput, TextInputEditText confirmInput,
      TextInputLayout layoutPassword1, TextInputLayout layoutPassword2, TextView tvInfo) {
    this.root = root;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.tvInfo = tvInfo;
  }
}
