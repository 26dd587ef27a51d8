/*
 * Supplies the pages of an image gallery pager. Each position gets a freshly built
 * ArticleImageViewGroup for the matching image model, and a holder for that page is kept in a
 * sparse array keyed by position while the page is attached. The caption-background and
 * image-reload methods walk only those held pages, so pages the pager has destroyed or not yet
 * created are not touched. The page count follows the image list size, and reload asks the pager
 * to query the adapter again.
 */
package com.valtalia.enews.activities.narticleview;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.valtalia.enews.activities.narticleview.mediafullscreen.ArticleViewComponentContainer;
import com.valtalia.enews.model.CCIArticleImageModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArticleImageGalleryAdapter extends PagerAdapter {

    /**
     * Passed unchanged to every page as its full-screen index, so all pages report this same index
     * rather than their own position.
     */
    public final int startIndex;
    public final IImageChangeListener imageChangeListener;

    /**
     * Live pages keyed by position; instantiateItem adds entries and destroyItem removes them.
     */
    public final SparseArray itemHolders = new SparseArray();
    public final WeakReference contextRef;
    public final String issueId;
    public final ArticleViewComponentContainer componentContainer;

    public List imageModels;

    public ArticleImageGalleryAdapter(WeakReference<Activity> contextRef, String issueId, ArticleViewComponentContainer componentContainer, List<CCIArticleImageModel> imageModels, int startIndex, IImageChangeListener changeListener) {
        this.contextRef = contextRef;
        this.componentContainer = componentContainer;
        this.issueId = issueId;
        this.imageModels = imageModels;
        this.startIndex = startIndex;
        this.imageChangeListener = changeListener;
    }

    public void reload() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Arrow flags for this page. With three images, position 0 gets only a right arrow,
        // position 1 gets both, and position 2 gets only the left; a single image gets none.
        ArrowsInfoWrapper arrowsInfoWrapper = new ArrowsInfoWrapper(imageModels, position);
        // Sets the pager itself to fill its parent each time a page is created.
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Context context = ((Context) contextRef.get());
        ArticleImageViewGroup imageViewGroup = new ArticleImageViewGroup(context, issueId, startIndex, (CCIArticleImageModel) imageModels.get(position), componentContainer, imageChangeListener, arrowsInfoWrapper, imageModels.size(), position);
        container.addView(imageViewGroup);
        ArticleImageGroupHolder holder = new ArticleImageGroupHolder();
        holder.imageGroup = imageViewGroup;
        itemHolders.put(position, holder);
        return imageViewGroup;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only positions that are still held are removed, so a second destroy for the same
        // position does nothing.
        if (itemHolders.get(position) != null) {
            container.removeView((ArticleImageViewGroup) object);
            itemHolders.remove(position);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own view, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return imageModels.size();
    }

    public class ArrowsInfoWrapper {

        public boolean shown;
        public boolean leftArrowShown;
        public boolean rightArrowShown;

        public ArrowsInfoWrapper(List<CCIArticleImageModel> imageModels, int position) {
            setShown(imageModels.size()>1);
            setLeftArrowShown(position != 0);
            setRightArrowShown(position != imageModels.size() - 1);
        }

        public boolean isLeftArrowShown() {
            return leftArrowShown;
        }

        public void setLeftArrowShown(boolean leftArrowShown) {
            this.leftArrowShown = leftArrowShown;
        }

        public boolean isRightArrowShown() {
            return rightArrowShown;
        }

        public void setRightArrowShown(boolean rightArrowShown) {
            this.rightArrowShown = rightArrowShown;
        }

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }
    }

    public void setArticleImageCaptionBackground(String color){
        // Hands the color string to each held page, which puts it into an inline style rule inside
        // that page's caption document.
        for (int index = 0; index < itemHolders.size(); index++) {
            ArticleImageGroupHolder articleImageGroupHolder = (ArticleImageGroupHolder) itemHolders.valueAt(index);
            articleImageGroupHolder.imageGroup.setArticleCaptionBackground(color);
        }
    }

    public void clearArticleImageCaptionBackground(){
        for (int index = 0; index < itemHolders.size(); index++) {
            ArticleImageGroupHolder articleImageGroupHolder = (ArticleImageGroupHolder) itemHolders.valueAt(index);
            articleImageGroupHolder.imageGroup.clearArticleCaptionBackground();
        }
    }

    /**
     * Each held page reloads its image and, if it has one, its caption web page from the caption
     * file path.
     */
    public void loadImages(){
        for (int index = 0; index < itemHolders.size(); index++) {
            ArticleImageGroupHolder articleImageGroupHolder = (ArticleImageGroupHolder) itemHolders.valueAt(index);
            articleImageGroupHolder.imageGroup.reloadArticleImage();
        }
    }

}
