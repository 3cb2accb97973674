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
import bindings.ItemBasicInfoBinding;
import model.PasswordItem;

/**
 * Shows each PasswordItem's name, address and memo. Row clicks go to itemClickCallback.
 */
public final class ItemAdapter
  extends RecyclerView.Adapter
{
  public List<PasswordItem> items;
  
  public final Function1<PasswordItem, Unit> itemClickCallback;
  
  public ItemAdapter(List<PasswordItem> paramList, Function1<PasswordItem, Unit> paramFunction1)
  {
    Intrinsics.checkNotNullParameter(paramList, "list");
    this.items = paramList;
    this.itemClickCallback = paramFunction1;
  }
  
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
  {
    ItemViewHolder localViewHolder = (ItemViewHolder)paramViewHolder;
    PasswordItem localPasswordItem = this.items.get(paramInt);
    ItemBasicInfoBinding localBinding = localViewHolder.binding;
    localBinding.tvName.setText(localPasswordItem.name);
    TextView addressView = localBinding.tvAddress;
    Intrinsics.checkNotNullExpressionValue(addressView, "tvAddress");
    String address = localPasswordItem.address;
    // A null or empty address gives 8 (GONE); any other text gives 0 (VISIBLE). For example, ""
    // hides the view and "abc" shows it. The text is set either way.
    addressView.setVisibility((address != null && address.length() != 0 ? 0 : 1) != 0 ? 8 : 0);
    addressView.setText(address);
    TextView memoView = localBinding.tvMemo;
    Intrinsics.checkNotNullExpressionValue(memoView, "tvMemo");
    String memo = localPasswordItem.memo;
    // The memo follows the same rule as the address: it is hidden when null or empty.
    memoView.setVisibility((memo != null && memo.length() != 0 ? 0 : 1) != 0 ? 8 : 0);
    memoView.setText(memo);
  }
  
  /**
   * Inflates a row and binds its three required TextViews. The click listener is attached once
   * here, not on every bind.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramRecyclerView, int viewType)
  {
    Intrinsics.checkNotNullParameter(paramRecyclerView, "parent");
    View localObject = LayoutInflater.from(paramRecyclerView.getContext()).inflate(R.layout.item_basic_info, paramRecyclerView, false);
    MaterialCardView localCardView = (MaterialCardView)localObject;
    // i always holds the ID being looked up, so the exception names the first view that is
    // missing.
    int i = R.id.tv_address;
    TextView localTextView1 = (TextView)ViewBindings.findChildViewById(localObject, R.id.tv_address);
    if (localTextView1 != null)
    {
      i = R.id.tv_memo;
      TextView localTextView = (TextView)ViewBindings.findChildViewById(localObject, R.id.tv_memo);
      if (localTextView != null)
      {
        i = R.id.tv_name;
        TextView localTextView2 = (TextView)ViewBindings.findChildViewById(localObject, R.id.tv_name);
        if (localTextView2 != null)
        {
          ItemBasicInfoBinding localBinding = new ItemBasicInfoBinding(localCardView, localTextView1, localTextView, localTextView2);
          ItemViewHolder localViewHolder = new ItemViewHolder(localBinding);
          localViewHolder.binding.root.setOnClickListener(new ItemClickListener(this, localViewHolder));
          return localViewHolder;
        }
      }
    }
    // Reached only when the layout lacks tv_address, tv_memo or tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(localObject.getResources().getResourceName(i)));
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
    
    public ItemViewHolder(ItemBasicInfoBinding paramItemBasicInfoBinding)
    {
      super(paramItemBasicInfoBinding.root);
      this.binding = paramItemBasicInfoBinding;
    }
  }
}
