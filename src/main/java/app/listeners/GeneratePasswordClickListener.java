/*
 * Handles clicks on the password generator dialog's button by working on the dialog it holds.
 */
package app.listeners;

import android.view.View;

import app.dialog.GeneratePasswordDialog;

/**
 * The generator's positive button: hands a new password on and closes the dialog.
 */
public final class GeneratePasswordClickListener implements View.OnClickListener {
  public final int kind;
  public final GeneratePasswordDialog dialog;

  public GeneratePasswordClickListener(int kind, GeneratePasswordDialog dialog) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // One click calls generatePassword once and hands that value to onGenerated before the dialog
    // is dismissed.
    dialog.onGenerated.invoke(dialog.generatePassword());
    dialog.dismiss();
  }
}
