package app.handlers;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ItemBinding;

/**
 * The binding root must be a LinearLayout, or the cast in the constructor fails.
 */
public final class LinearItemViewHolder
  extends RecyclerView.ViewHolder
{
  public final ItemBinding binding;
  
  public LinearItemViewHolder(ItemBinding binding)
  {
    super((LinearLayout)binding.root);
    this.binding = binding;
  }
}
