/*
 * RecyclerView adapter that shows each SettingItem as a row with a title and a description.
 * onCreateViewHolder inflates item_setting_menu and checks that both text views exist.
 * onBindViewHolder fills them from the item's string resources and attaches a
 * SettingItemClickListener for that item. getItemCount follows the list passed to the constructor,
 * which is stored by reference rather than copied.
 */
package kr.ralnevio.app.znpasswordmanager.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kr.ralnevio.app.znpasswordmanager.R;

import kr.ralnevio.app.znpasswordmanager.databinding.ItemBinding;

import app.handlers.SettingItemClickListener;
import app.handlers.LinearItemViewHolder;
import app.view.ViewLookup;

public final class SettingMenuAdapter extends RecyclerView.Adapter {
    public final Function1<SettingActivity.SettingItem, Unit> itemClickListener;
    public final List<SettingActivity.SettingItem> items;

    public SettingMenuAdapter(List<SettingActivity.SettingItem> list, Function1<SettingActivity.SettingItem, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");
        this.items = list;
        this.itemClickListener = itemClickListener;
    }

    /**
     * A new click listener is set on every bind, so a recycled row reports the item now at its
     * position, not the one it showed before.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LinearItemViewHolder holder = (LinearItemViewHolder) viewHolder;
        SettingActivity.SettingItem currentItem = this.items.get(position);

        final ItemBinding binding = holder.binding;
        binding.root.setOnClickListener(new SettingItemClickListener(this, currentItem));
        binding.text1.setText(binding.root.getContext().getString(currentItem.titleRes));
        binding.text2.setText(binding.root.getContext().getString(currentItem.descriptionRes));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_menu, parent, false);
        // missingId tracks the id being looked up, so the error names the first view that is missing.
        int missingId = R.id.text1;
        // text2 is looked up only after text1 is found.
        TextView text1 = (TextView) ViewLookup.findChildView(itemView, R.id.text1);
        if (text1 != null) {
            missingId = R.id.text2;
            TextView text2 = (TextView) ViewLookup.findChildView(itemView, R.id.text2);
            if (text2 != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                LinearLayout root = (LinearLayout) itemView;
                return new LinearItemViewHolder(new ItemBinding(root, text1, text2, 2));
            }
        }
        // For example, when text1 exists but text2 does not, the message ends with the resource
        // name of R.id.text2.
        String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
