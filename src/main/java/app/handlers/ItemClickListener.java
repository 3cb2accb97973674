package app.handlers;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import model.PasswordItem;

/**
 * Passes a row click to the adapter's callback, together with the PasswordItem at that row.
 */
public final class ItemClickListener
  implements View.OnClickListener
{
  public final ItemAdapter adapter;
  
  public final ItemAdapter.ItemViewHolder holder;
  
  public ItemClickListener(ItemAdapter paramItemAdapter, ItemAdapter.ItemViewHolder paramViewHolder)
  {
    this.adapter = paramItemAdapter;
    this.holder = paramViewHolder;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    ItemAdapter localAdapter = this.adapter;
    Intrinsics.checkNotNullParameter(localAdapter, "this$0");
    ItemAdapter.ItemViewHolder localViewHolder = this.holder;
    Intrinsics.checkNotNullParameter(localViewHolder, "$this_apply");
    List<PasswordItem> items = localAdapter.items;
    // The position is read at click time, not at bind time. It therefore follows the row even
    // after items move.
    Object item = items.get(localViewHolder.getAdapterPosition());
    ((Function1)localAdapter.itemClickCallback).invoke(item);
  }
}
