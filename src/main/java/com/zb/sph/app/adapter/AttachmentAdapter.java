/*
 * Lists attachment URIs, showing each one's last path segment as its name and loading its picture
 * with Glide. The adapter keeps its own copy of the list and never changes that copy itself: a tap
 * only reports the row's current position to the listener. The owner must then pass the updated
 * list back through setItems, which replaces every item and redraws all rows.
 */
package com.zb.sph.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zb.sph.app.listener.OnAttachmentRemovedListener;
import com.zb.sph.zaobaosingapore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos and videos attached to a tip-off, each shown with its picture and name; tapping one
 * tells the listener to take it off.
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {

    private final Context context;
    private final List<Uri> items = new ArrayList<>();
    /**
     * The listener may be null, and taps are ignored until it is set.
     */
    public OnAttachmentRemovedListener listener;

    public AttachmentAdapter(Context context, List<Uri> items) {
        this.context = context;
        // Copies the given items, so later changes to the caller's list do not show until setItems
        // is called.
        this.items.addAll(items);
    }

    public void setItems(List<Uri> items) {
        this.items.clear();
        this.items.addAll(items);
        // Rebinds every row without item animations, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
        // Replaces the inflated layout parameters so that each item wraps its content in both
        // directions.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        Uri uri = items.get(position);
        holder.name.setText(uri.getLastPathSegment());
        Glide.with(context).load(uri).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than taken from the bound position, so it
            // stays correct after earlier rows are removed. NO_POSITION, which occurs while a
            // layout is pending, is skipped.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) listener.removeAttachment(at);
        });
    }

    static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        AttachmentViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.attachmentImage);
            name = view.findViewById(R.id.attachmentName);
        }
    }
}
