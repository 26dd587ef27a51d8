/*
 * A RecyclerView adapter that shows one block per row. getItemViewType picks either a custom
 * layout resource id from ViewAttributes or the block type itself. onCreateViewHolder builds a row
 * to match: a FrameLayout for ads, the inflated layout, an image-over-caption column, or a bare
 * TextView. onBindViewHolder sets padding and text style, then the content. setItems only swaps
 * the list and notifies nothing.
 */
package com.selsadex.common.nativerender.core;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selsadex.common.nativerender.Ad;
import com.selsadex.common.nativerender.Attribute;
import com.selsadex.common.nativerender.ImageListener;
import com.selsadex.common.nativerender.ViewAttributes;
import com.selsadex.common.nativerender.core.model.Block;
import com.selsadex.common.nativerender.core.model.blocks.ImageBlock;

import java.util.List;

/**
 * Shows each block as one row: text blocks as text, image blocks as the image with its caption,
 * ads as their own view. The look comes from the view's ViewAttributes.
 */
public final class NativeAdapter extends RecyclerView.Adapter<NativeAdapter.BlockHolder> {

    private final Context context;
    private final ViewAttributes viewAttributes;
    private List<Block<?>> items;
    /**
     * Left empty, image addresses are used exactly as given.
     */
    private String baseUrl = "";

    public NativeAdapter(Context context, List<Block<?>> items, ViewAttributes viewAttributes) {
        this.context = context;
        this.items = items;
        this.viewAttributes = viewAttributes;
    }

    public void setItems(List<Block<?>> items) {
        this.items = items;
    }

    /** The address that relative image addresses are resolved against. */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = items.get(position).getType();
        // Ads never use a custom layout, so they always get type 16 and the FrameLayout. Other
        // types use their layout id if one is set: a paragraph with a layout gets that resource
        // id, and one without gets 1.
        int layout = type == Block.TYPE_AD ? 0 : viewAttributes.getLayout(type);
        return layout != 0 ? layout : type;
    }

    @NonNull
    @Override
    public BlockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams params = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The frame starts empty; bindAd adds the ad's own view to it at bind time.
        if (viewType == Block.TYPE_AD) {
            FrameLayout frame = new FrameLayout(context);
            frame.setLayoutParams(params);
            return new BlockHolder(frame, null, null);
        }
        // Any other view type is a layout resource id. The first TextView and the first ImageView
        // found depth-first serve as the text and the image, and either may be absent.
        if (viewType != Block.TYPE_PARAGRAPH && viewType != Block.TYPE_HEADER && viewType != Block.TYPE_IMAGE) {
            View row = LayoutInflater.from(context).inflate(viewType, parent, false);
            TextView rowText = find(row, TextView.class);
            if (rowText != null) {
                // LinkMovementMethod makes link spans from Html.fromHtml clickable.
                rowText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return new BlockHolder(row, rowText, find(row, ImageView.class));
        }
        TextView text = new TextView(context);
        // Image rows are a vertical column: the image, fitted to its width, above the caption
        // TextView.
        if (viewType == Block.TYPE_IMAGE) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setLayoutParams(params);
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            column.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            column.addView(text, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BlockHolder(column, text, image);
        }
        text.setLayoutParams(params);
        text.setMovementMethod(LinkMovementMethod.getInstance());
        return new BlockHolder(text, text, null);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockHolder holder, int position) {
        Block<?> block = items.get(position);
        // Left and right padding come from ViewAttributes and the top padding is kept. The bottom
        // padding is the spacing of the type's Attribute, or 0 without one.
        holder.itemView.setPadding(viewAttributes.getPaddingLeft(), holder.itemView.getPaddingTop(), viewAttributes.getPaddingRight(),
                spacingOf(block.getType()));
        // Ad rows get padding but no text styling or text content.
        if (block instanceof Ad) {
            bindAd((FrameLayout) holder.itemView, (Ad) block);
            return;
        }
        if (holder.text != null) {
            styleText(holder.text, block.getType());
        }
        // Image blocks go through bindImage even on a custom layout. Every other block's content
        // is set as text, which is the CharSequence a TextBlock holds.
        if (block instanceof ImageBlock) {
            bindImage(holder, (ImageBlock) block);
        } else if (holder.text != null) {
            holder.text.setText((CharSequence) block.getContent());
        }
    }

    private int spacingOf(int type) {
        Attribute attribute = viewAttributes.getAttribute(type);
        return attribute != null ? attribute.getSpacing() : 0;
    }

    private void styleText(TextView text, int type) {
        Attribute attribute = viewAttributes.getAttribute(type);
        // Uses the Attribute's size when it is above 0, and the view's size otherwise. For
        // example, a 16sp default at zoom 125 gives 20sp. An image caption without an Attribute is
        // shrunk to 0.8 first, giving 12.8sp, or 16sp at zoom 125.
        float size = attribute != null && attribute.getTextSize() > 0 ? attribute.getTextSize() : viewAttributes.getTextSize();
        if (type == Block.TYPE_IMAGE && attribute == null) {
            size = size * 0.8f;
        }
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size * viewAttributes.getZoomLevel() / 100f);
        text.setTextColor(viewAttributes.getTextColor());
        text.setLinkTextColor(viewAttributes.getTextLinkColor());
        text.setLineSpacing(viewAttributes.getLineSpacingExtra(), viewAttributes.getLineSpacingMultiplier());
        // Without an Attribute, the style is NORMAL. bold ORs BOLD into the Attribute's style, so
        // ITALIC becomes BOLD_ITALIC.
        int style = attribute == null ? Typeface.NORMAL
                : attribute.isBold() ? (attribute.getStyle() | Typeface.BOLD) : attribute.getStyle();
        text.setTypeface(viewAttributes.getTypeface(), style);
    }

    private void bindImage(BlockHolder holder, ImageBlock block) {
        final String url = resolve(block.getContent());
        if (holder.text != null) {
            holder.text.setText(block.getCaption());
            // An empty or null caption hides the caption view, so it takes no space.
            holder.text.setVisibility(TextUtils.isEmpty(block.getCaption()) ? View.GONE : View.VISIBLE);
        }
        // A custom layout without an ImageView shows only the caption.
        if (holder.image == null) {
            return;
        }
        Glide.with(context).load(url).into(holder.image);
        final ImageListener listener = block.getImageListener();
        // Holders are reused, so a null listener must clear a click listener left by an earlier
        // block.
        holder.image.setOnClickListener(listener == null ? null : v -> listener.onImageClick(url));
    }

    private void bindAd(FrameLayout frame, Ad ad) {
        View adView = ad.getContent();
        // A view can have only one parent. If the ad view already sits in this frame, nothing is
        // done and onPlaced is not called again. Otherwise the ad view is taken from its old
        // parent, any earlier ad of this reused frame is cleared, and onPlaced fires.
        if (adView.getParent() != frame) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame.removeAllViews();
            frame.addView(adView);
            ad.onPlaced();
        }
    }

    private String resolve(String url) {
        // Relative addresses such as "img/1.jpg" are resolved against the base, replacing the
        // base's last path segment.
        if (TextUtils.isEmpty(baseUrl) || Uri.parse(url).isAbsolute()) {
            return url;
        }
        try {
            return java.net.URI.create(baseUrl).resolve(url).toString();
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    /**
     * Searches depth-first, checking the view itself before its children in child order, and
     * returns the first match or null.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * text and image may be null: ad rows have neither, and plain text rows have no image.
     */
    static final class BlockHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;

        BlockHolder(View itemView, TextView text, ImageView image) {
            super(itemView);
            this.text = text;
            this.image = image;
        }
    }
}
