/*
 * Renders one group's articles as list rows, each showing teaser text, an optional subhead and a
 * thumbnail slot. getView reuses recycled rows through a view holder stored in the row tag. It
 * then highlights the row whose index and group both match the selection held by
 * CCIArticleManager.INSTANCE. The thumbnail is filled only once the article is fully downloaded,
 * from the first image model's thumbnail or else from the widget's first element image; until then
 * an image article shows a progress bar.
 */
package com.valtalia.enews.activities.narticleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.comparators2.PageJumpRunnable;

import com.valtalia.enews.manager.CCIArticleManager;
import com.valtalia.enews.model.Article;
import com.valtalia.enews.model.CCIArticleImageModel;
import com.valtalia.lib.enews.R;

import java.util.List;

/**
 * Keeps its own raw reference to the list given to the superclass, so getCount and getItem read
 * that list directly, with getItem casting each element to Article.
 */
@SuppressWarnings("rawtypes")
public class NewArticleListAdapter extends ArrayAdapter<Article> {

    /**
     * The caller's list, read on every getCount and getItem call, so the adapter reflects whatever
     * the list holds at that moment.
     */
    public final List items;
    /**
     * Index of the pager page (group) this list shows; compared with the manager's selected group
     * for highlighting, and used by the pager adapter to find which list to refresh.
     */
    public final int groupPos;

    public NewArticleListAdapter(Context context, List<Article> items, int groupPos) {
        super(context, R.layout.n_articleindexrow, items);
        this.items = items;
        this.groupPos = groupPos;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Article getItem(int position) {
        return (Article) items.get(position);
    }

    public int getGroupPos() {
        return groupPos;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItemViewHolder holder = null;
        // No recycled row: inflate one and cache its child views in a holder stored as the tag, so
        // later reuses of this row skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.n_articleindexrow,
                    parent, false);
            holder = new MediaItemViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.header);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.description);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.article_image_progress);
            holder.rootView = convertView.findViewById(R.id.article_image_container);
            convertView.setTag(holder);
        } else {
            holder = (MediaItemViewHolder) convertView.getTag();
        }


        Article item = getItem(position);
        // Reset to white first because a recycled row may still carry an earlier highlight. Only
        // the row matching both the selected index and this adapter's group gets the selection
        // colour: selection index 2 in group 1 highlights position 2 only in the adapter built
        // with groupPos 1.
        convertView.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        CCIArticleManager articleManager = CCIArticleManager.INSTANCE;
        if (articleManager.getSelectedArticleIndex() == position && groupPos == articleManager.getSelectedGroupPos()) {
            convertView.setBackgroundColor(getContext().getResources().getColor(R.color.article_list_row_selection_color));
        }

        // image marks articles with at least one image model, and widget marks those with only a
        // widget model, so image wins when both exist. Image rows show the container with a
        // spinner until the thumbnail is read below.
        boolean image = false;
        boolean widget = false;
        if (!item.getCCIArticleImageModels().isEmpty()) {
            image = true;
            holder.rootView.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        } else if (item.getCCIArticleWidgetModel() != null) {
            widget = true;
        }
        // Non-image rows hide the image view, since a recycled row may have shown one.
        if (!image) {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.titleView.setText(item.getTeaserText());

        // The subhead is laid out once the description view has been measured
        if (item.getSubHead() != null && !item.getSubHead().trim().isEmpty()) {
            // Posted only when the subhead has non-whitespace text; the runnable gets the holder
            // and the article, so it works on this row's views when it later runs.
            holder.subtitleView.post(new PageJumpRunnable(17, holder, item));
        }

        // Articles not fully downloaded keep the state set above: image rows show the spinner and
        // non-image rows keep the image view hidden.
        if (item.isFullyDownloaded()) {
            // The widget model is marked downloaded and its URL and first image prepared before
            // the widget branch below reads getFirstElementImageUrl.
            if (item.getCCIArticleWidgetModel() != null) {
                item.getCCIArticleWidgetModel().setDownloaded(true);
                item.createWidgetUrl();
                item.getCCIArticleWidgetModel().setFirstImage();
            }
            if (image && !item.getCCIArticleImageModels().isEmpty() &&
                    item.getCCIArticleImageModels().size() > 0) {
                // Thumbnail of the first image model; if it reads back null, the spinner stays
                // visible and the image stays hidden.
                Bitmap bitmap = item.getCCIArticleImageModels().get(0).readThumbnailImage();
                if (bitmap != null) {
                    holder.imageView.setImageBitmap(bitmap);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            } else if (widget && item.isWidgetShowable()) {
                holder.imageView.setImageURI(Uri.parse(item.getCCIArticleWidgetModel().getFirstElementImageUrl()));
                holder.rootView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
            } else {
                // Neither source applies, so the whole image container is collapsed, not just the
                // image.
                holder.imageView.setVisibility(View.GONE);
                holder.rootView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }
}
