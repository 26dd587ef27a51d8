/*
 * Shows search-result articles in a RecyclerView with load-more paging. A null list entry stands
 * for a loading row: getItemViewType gives 0 for it and 1 for an article, and onCreateViewHolder
 * picks the progress or article layout from that. If the RecyclerView already has a
 * LinearLayoutManager, the constructor adds a scroll listener. That listener fires
 * LoadMoreListener once when a downward scroll nears the end of the list, then blocks further
 * requests until resetLoading is called. A tap on an article row stores the whole list in
 * ArticleCache before reporting the position.
 */
package com.zb.sph.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.PhotoGallery;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.zb.sph.app.util.ArticleCache;
import com.zb.sph.app.util.ArticleImageUtils;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.widget.CropTransformation;
import com.zb.sph.zaobaosingapore.R;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArticleClickListener clickListener;
    /**
     * Held by reference, so items the caller appends or removes show up once the adapter is
     * notified.
     */
    private List<Article> articles;
    /**
     * Set once a load-more request fires; it blocks further requests until resetLoading clears it.
     */
    private boolean loading;
    /**
     * In onScrolled, lastVisibleItem receives the total item count and firstVisibleItem receives
     * the last visible position. loadThreshold is how many items from the end trigger loading.
     */
    private int firstVisibleItem, lastVisibleItem, loadThreshold = 3;
    private LoadMoreListener loadMoreListener;

    public SearchListAdapter(Context context, ArticleClickListener clickListener, List<Article> articles, RecyclerView recyclerView) {
        super();
        this.context = context;
        this.clickListener = clickListener;
        this.articles = articles;
        // The layout manager must be set before construction; otherwise no scroll listener is
        // added and load more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls (positive dy) can trigger loading.
                    if (dy > 0) {
                        lastVisibleItem = manager.getItemCount();
                        firstVisibleItem = manager.findLastVisibleItemPosition();
                        // Example: with 20 items and last visible position 17, 20 <= 17 + 3 holds
                        // and loading fires. At position 16, 20 <= 19 fails and nothing happens.
                        if (!loading && lastVisibleItem <= (firstVisibleItem + loadThreshold)) {
                            if (loadMoreListener != null)
                                loadMoreListener.onLoadMore();
                            // Set even when no listener is registered, so a listener set later
                            // stays blocked until resetLoading runs.
                            loading = true;
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are loading placeholders (type 0); any non-null Article is type 1.
        return articles.get(position) != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * The caller must invoke this after the next page arrives, or no further load-more request is
     * made.
     */
    public void resetLoading() {
        loading = false;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            Article item = articles.get(position);
            // metadata/section tag
            viewHolder.tv_section.setText("");
            if(item.getMetaData() != null){
                String section_tag = item.getMetaData().get("section_tag");
                if(!TextUtils.isEmpty(section_tag)){
                    viewHolder.tv_section.setText(section_tag);
                }
            }
            // headline
            String headline = item.getHeadline();
            if (headline != null) {
                // Trimmed so leading or trailing whitespace does not offset the title text.
                headline = headline.trim();
                viewHolder.tv_title.setText(headline);
            }

            // publication date
            if (item.getPublicationDate() != null) {
                String formattedDate = AppUtils.formatDate(item.getPublicationDate());
                viewHolder.tv_datetime.setText(formattedDate);
            }

            // AppUtils.isPaid decides from the raw paid value. iv_premium is hidden with GONE, so
            // it takes no space on free articles.
            boolean isPaid = AppUtils.isPaid(item.getPaid());
            if (isPaid) {
                viewHolder.iv_premium.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_premium.setVisibility(View.GONE);
            }

            List<PhotoGallery> photoGalleries = item.getPhotoGalleries();
            // image url, with a fallback source
            String imageUrl = ArticleImageUtils.getPrimaryImageUrl(photoGalleries, 0);
            if(imageUrl == null){

                imageUrl = ArticleImageUtils.getFallbackImageUrl(photoGalleries, 0);
            }
            if (imageUrl != null) {
                viewHolder.image_container.setVisibility(View.VISIBLE);
                // The defaults 360 x 225 apply while the container has not been laid out and
                // reports 0, as on a first bind. Otherwise the container's measured size is used.
                int width = 360;
                if(viewHolder.image_container.getWidth() != 0){
                    width = viewHolder.image_container.getWidth();
                }
                int height = 225;
                if(viewHolder.image_container.getHeight() != 0){
                    height = viewHolder.image_container.getHeight();
                }

                RequestBuilder<Drawable> thumbnail = Glide.with(context)
                        .load(imageUrl);
                // Crops the loaded image to that size, keeping the top edge, and shows a
                // placeholder until it arrives.
                thumbnail.apply(new RequestOptions().placeholder(R.drawable.image_placeholder_thumbnail).transform(
                        new CropTransformation(context, width, height, CropTransformation.CropPosition.TOP)));
                thumbnail.transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade());
                thumbnail.into(viewHolder.iv_thumbnail);
            } else {
                viewHolder.image_container.setVisibility(View.GONE);
            }
            // interactive icon
            boolean isInteractive = item.isInteractiveNews();
            viewHolder.ic_interactive.setVisibility(isInteractive ? View.VISIBLE : View.GONE);

            // photo indicator icon
            boolean hasPhotoIndicator = photoGalleries != null && (photoGalleries.size() > 1);
            viewHolder.ic_photo_indicator.setVisibility(hasPhotoIndicator ? View.VISIBLE : View.GONE);

            // video indicator icon
            List<VideoGallery> videos = item.getVideoGalleries();
            // Shown when at least one video gallery exists; a null list counts as none.
            boolean hasVideoIndicator = videos != null && videos.size() > 0;
            viewHolder.ic_video_indicator.setVisibility(hasVideoIndicator ? View.VISIBLE : View.GONE);

            viewHolder.item_container.setOnClickListener(view -> {
                if (clickListener != null) {
                    // The cached list is the same list the position indexes, including any null
                    // loading entry, so the position stays valid there.
                    ArticleCache.setArticles(articles);
                    clickListener.onArticleClick(position);
                }
            });

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Type 1 inflates an article row; any other type inflates a progress row.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.article_list_item, parent, false);
            holder = new ArticleViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar_normal, parent, false);
            holder = new ProgressViewHolder(view);
        }
        return holder;
    }

    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container)
        View item_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_datetime)
        TextView tv_datetime;
        @BindView(R.id.tv_teaser)
        TextView tv_teaser;
        @BindView(R.id.iv_thumbnail)
        ImageView iv_thumbnail;
        @BindView(R.id.image_container)
        View image_container;
        @BindView(R.id.ic_photo_indicator)
        ImageView ic_photo_indicator;
        @BindView(R.id.ic_video_indicator)
        ImageView ic_video_indicator;
        @BindView(R.id.ic_interactive)
        ImageView ic_interactive;
        @BindView(R.id.tv_section)
        TextView tv_section;
        @BindView(R.id.iv_premium)
        ImageView iv_premium;

        public ArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks its bar up with findViewById rather than ButterKnife, so it needs no binding class.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    public interface ArticleClickListener {
        void onArticleClick(int position);
    }

    /**
     * Called from the scroll listener; the adapter itself adds no loading entry or items.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}
