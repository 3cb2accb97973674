package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

import kr.ralnevio.app.znpasswordmanager.databinding.ItemBinding;

/**
 * The binding root, a LinearLayout, is the row view.
 */
public final class LinearItemViewHolder
  extends RecyclerView.ViewHolder
{
  public final ItemBinding binding;
  
  public LinearItemViewHolder(ItemBinding binding)
  {
    super(binding.root);
    this.binding = binding;
  }
}
