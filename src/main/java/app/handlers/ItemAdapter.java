/*
 * RecyclerView adapter over a list of PasswordItem. onCreateViewHolder inflates each row, finds
 * its three text views by ID and attaches an ItemClickListener. onBindViewHolder fills in the
 * name, address and memo for a position. A click sends the row's item to itemClickCallback. items
 * is a public field that is read directly at bind, count and click time, so rows already shown
 * change only after a RecyclerView notify call.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.ralnevio.app.znpasswordmanager.R;
import kr.ralnevio.app.znpasswordmanager.databinding.ItemBasicInfoBinding;
import model.PasswordItem;

public final class ItemAdapter
  extends RecyclerView.Adapter
{
  /**
   * The list passed in is stored as is, not copied. Changes to it are seen by getItemCount and by
   * both lookups.
   */
  public List<PasswordItem> items;
  
  /**
   * ItemClickListener calls this with the item of the clicked row.
   */
  public final Function1<PasswordItem, Unit> itemClickCallback;
  
  public ItemAdapter(List<PasswordItem> items, Function1<PasswordItem, Unit> itemClickCallback)
  {
    Intrinsics.checkNotNullParameter(items, "list");
    this.items = items;
    this.itemClickCallback = itemClickCallback;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
  {
    // The cast holds because onCreateViewHolder returns only ItemViewHolder.
    ItemViewHolder holder = (ItemViewHolder)viewHolder;
    PasswordItem item = this.items.get(position);
    ItemBasicInfoBinding binding = holder.binding;
    // The name view is never hidden. Only the address and the memo can be.
    binding.tvName.setText(item.name);
    TextView addressView = binding.tvAddress;
    Intrinsics.checkNotNullExpressionValue(addressView, "tvAddress");
    String address = item.address;
    // A null or empty address gives View.GONE; any other text gives View.VISIBLE. For example, ""
    // hides the view and "abc" shows it. The text is set either way.
    addressView.setVisibility((address != null && address.length() != 0 ? 0 : 1) != 0 ? View.GONE : View.VISIBLE);
    addressView.setText(address);
    TextView memoView = binding.tvMemo;
    Intrinsics.checkNotNullExpressionValue(memoView, "tvMemo");
    String memo = item.memo;
    // The same rule as for the address: a null or empty memo hides the view, and any other text
    // shows it.
    memoView.setVisibility((memo != null && memo.length() != 0 ? 0 : 1) != 0 ? View.GONE : View.VISIBLE);
    memoView.setText(memo);
  }
  
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row view itself. The layout's root must
    // be a MaterialCardView, or the cast below throws.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_basic_info, parent, false);
    MaterialCardView card = (MaterialCardView)itemView;
    // missingId always holds the ID being looked up, so the exception names the first view that is
    // missing.
    int missingId = R.id.tv_address;
    TextView tvAddress = ViewBindings.findChildViewById(itemView, R.id.tv_address);
    if (tvAddress != null)
    {
      missingId = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(itemView, R.id.tv_memo);
      if (tvMemo != null)
      {
        missingId = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(itemView, R.id.tv_name);
        if (tvName != null)
        {
          ItemBasicInfoBinding binding = new ItemBasicInfoBinding(card, tvAddress, tvMemo, tvName);
          ItemViewHolder holder = new ItemViewHolder(binding);
          // The listener keeps the holder, not a position, so the position is looked up when the
          // click happens.
          holder.binding.root.setOnClickListener(new ItemClickListener(this, holder));
          return holder;
        }
      }
    }
    // Reached only when one of the three text views is missing from the inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
  }
  
  @Override
  public final int getItemCount()
  {
    return this.items.size();
  }
  
  public static final class ItemViewHolder
    extends RecyclerView.ViewHolder
  {
    public final ItemBasicInfoBinding binding;
    
    public ItemViewHolder(ItemBasicInfoBinding binding)
    {
      super(binding.root);
      this.binding = binding;
    }
  }
}
