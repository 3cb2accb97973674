/*
 * Holds the account dialog's views, a GridLayout root and six TextViews, in public final fields.
 * The constructor only stores what it is given, so the caller finds the views, and nothing here
 * checks for null.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

/**
 * View binding for dialog_account.
 */
public final class AccountDialogBinding {
  public final GridLayout root;
  public final TextView tvAddress, tvId, tvMemo, tvPassword, tvPasswordConvert, tvRecentUpdate;

  public AccountDialogBinding(GridLayout root, TextView tvAddress, TextView tvId, TextView tvMemo, TextView tvPassword,
      TextView tvPasswordConvert, TextView tvRecentUpdate) {
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvId = tvId;
    this.tvMemo = tvMemo;
    this.tvPassword = tvPassword;
    this.tvPasswordConvert = tvPasswordConvert;
    this.tvRecentUpdate = tvRecentUpdate;
  }
}
