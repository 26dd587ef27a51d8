/*
 * Lists auto-suggest entries as tappable text rows in a RecyclerView. Each row shows one model's
 * text. A tap reports the row position to the listener and fades the row back in from partial
 * transparency. The model list is read live from the reference passed to the constructor.
 */
package com.zb.sph.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zb.sph.app.model.AutoSuggestArticleModel;
import com.zb.sph.zaobaosingapore.R;

import java.util.List;

public class SearchAutoSuggestAdapter extends RecyclerView.Adapter<SearchAutoSuggestAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so size and contents come from whatever the caller's list holds at bind
     * time.
     */
    private List<AutoSuggestArticleModel> items;
    private ItemClickListener itemClickListener;

    public SearchAutoSuggestAdapter(Context context, ItemClickListener clickListener, List<AutoSuggestArticleModel> autoSuggestArticleModels) {
        this.context = context;
        this.itemClickListener = clickListener;
        this.items = autoSuggestArticleModels;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string turns the value into a String, so a null text shows
        // as the word null.
        holder.mSearchItem.setText(items.get(position).getText() + "");
        holder.item_container.setOnClickListener(v -> {
            // With no listener, a tap does nothing at all, including the fade.
            if (itemClickListener!=null) {
                itemClickListener.onItemClick(position);
                // The alpha goes from 0.3 to 1.0 over 5000 ms, so the tapped row brightens back to
                // full over five seconds.
                Animation fade = new AlphaAnimation(0.3f, 1.0f);
                fade.setDuration(5000);
                v.startAnimation(fade);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToRoot false, so RecyclerView can attach
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.search_item_layout,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_container)
        View item_container;

        @BindView(R.id.searchItem)
        TextView mSearchItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped row's adapter position as bound.
     */
    public interface ItemClickListener{
        void onItemClick(int pos);
    }
}
