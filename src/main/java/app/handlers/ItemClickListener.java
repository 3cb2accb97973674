/*
 * Row click handler that ItemAdapter creates for each view holder. On a click it reads the
 * holder's current adapter position, takes the item at that index from the adapter's live list and
 * passes it to itemClickCallback.
 */
package app.handlers;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import model.PasswordItem;

public final class ItemClickListener
  implements View.OnClickListener
{
  public final ItemAdapter adapter;
  
  public final ItemAdapter.ItemViewHolder holder;
  
  public ItemClickListener(ItemAdapter adapter, ItemAdapter.ItemViewHolder holder)
  {
    this.adapter = adapter;
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view)
  {
    ItemAdapter adapter = this.adapter;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    ItemAdapter.ItemViewHolder holder = this.holder;
    Intrinsics.checkNotNullParameter(holder, "$this_apply");
    List<PasswordItem> items = adapter.items;
    // The position is read at click time, so it follows any moves made since the holder was bound.
    PasswordItem item = items.get(holder.getAdapterPosition());
    adapter.itemClickCallback.invoke(item);
  }
}
