/*
 * Groups the card root of item_basic_info with its address, memo and name text views. The caller
 * supplies all of them through the constructor, because the class looks nothing up itself.
 */
package kr.ralnevio.app.znpasswordmanager.databinding;

import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for item_basic_info, one card of the main list.
 */
public final class ItemBasicInfoBinding {
  public final MaterialCardView root;
  public final TextView tvAddress, tvMemo, tvName;

  public ItemBasicInfoBinding(MaterialCardView root, TextView tvAddress, TextView tvMemo, TextView tvName) {
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
  }
}
