package com.valtalia.enews.reader.issue_overview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.model.Issue;
import com.valtalia.enews.util.CCIeNewsAndroidResourceManager;
import com.valtalia.lib.enews.R;

import java.util.ArrayList;

/**
 * Grid adapter over one flat list that mixes section headers and page thumbnails. Items are
 * expected to follow their section header, because getParentSectionOfItemAtPos walks backwards to
 * find it.
 */
public class IssueOverviewItemAdapter extends RecyclerView.Adapter<IssueOverviewItemAdapter.ViewHolder> {

    /**
     * Default value for the setSpanSizeLookup() setting of RecyclerView.GridLayoutManager, will be used for a page item
     * that should span only one column.
     */
    public static final int DEFAULT_SPAN_SIZE_FOR_ITEM = 1;

    /**
     * Default value for the setSpanSizeLookup() setting of RecyclerView.GridLayoutManager, will be used for a page item
     * that should span two columns (for the spread).
     */
    public static final int DEFAULT_SPAN_SIZE_FOR_SPREAD_ITEM = 2;

    public final Issue issue;
    /**
     * The list is held by reference and not copied. After changing it the caller must call a
     * notify method so the grid matches it.
     */
    public final ArrayList<ThumbnailItem> items;
    public final ThumbnailItemAdapterListener listener;

    /**
     * The various types of items defining the content the thumbnail view contains.
     */
    public enum ItemType {
        SECTION,
        ITEM
    }

    /**
     * Callback to communicate the clicking of an item to the overlying instance.
     */
    public interface ThumbnailItemAdapterListener {

        /**
         * The given thumbnail item was clicked.
         *
         * @param item     The click item.
         * @param position The position of the item in the adapter.
         */
        void onItemClicked(ThumbnailItem item, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Constructs a new {@link RecyclerView.ViewHolder} instance for the given view.
         * Nothing more than calling the parent constructor.
         *
         * @param itemView The view maintained by the holder which shall be set accordingly.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * View holder of thumbnail view items.
     */
    public class ItemViewHolder extends ViewHolder implements View.OnClickListener {

        public TextView mText;
        public ImageView mImageView;
        public ProgressBar mProgressBar;

        public CardView cardParent;


        public ItemViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.bookmark_label);
            mImageView = itemView.findViewById(R.id.thumbnail_image);
            mProgressBar = itemView.findViewById(R.id.thumbnail_loading_progress);
            cardParent = itemView.findViewById(R.id.item_layout);
            // Only item holders register a click listener, so section headers never reach the
            // listener and onItemClicked only receives ITEM entries.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag is set in onBindViewHolder to the bound ThumbnailItem. The position can be
            // RecyclerView.NO_POSITION (-1) while an adapter update is pending.
            listener.onItemClicked((ThumbnailItem) itemView.getTag(), getAdapterPosition());
        }
    }

    /**
     * View holder of thumbnail view sections.
     */
    public class SectionViewHolder extends ViewHolder {

        public TextView mText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.thumbnail_section_name);
        }
    }

    /**
     * Constructs a new {@link RecyclerView.Adapter} instance of {@link IssueOverviewItemAdapter} with the given issue,
     * item list to display, and listener.
     *
     * @param issue    Used by the overlying instance.
     * @param items    The list of grid items for recycling.
     * @param listener The listener for click events of the: {@link RecyclerView.ViewHolder}.
     */
    public IssueOverviewItemAdapter(final Issue issue,
                                    final ArrayList<ThumbnailItem> items,
                                    final ThumbnailItemAdapterListener listener) {
        super();
        this.issue = issue;
        // Stable ids must be enabled before any observer is registered, otherwise RecyclerView
        // throws. The constructor runs before the adapter is attached. Ids come from
        // ThumbnailItem.getId and must be unique.
        setHasStableIds(true);
        this.items = items;
        this.listener = listener;
    }

    /**
     * Getter for the item at the given position.
     *
     * @param pos The position of the desired item.
     * @return The item at that position.
     */
    public ThumbnailItem getItemAtPos(int pos) {
        return items.get(pos);
    }

    /**
     * Getter for the size of sections and items in an instance of this class.
     *
     * @return The number of items of this instance.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Getter for the stable id of the item at the given position.
     *
     * @param position The position of the view holder.
     * @return The id of the item.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    /**
     * Getter for the position in the recycler view of the item that corresponds to the given id.
     *
     * @param pageIndex The protocol page index for which the corresponding position is wanted.
     * @return The position of the item in the recycler view.
     */
    public int getItemPosForPageIndex(int pageIndex) {
        // Scans the whole list, so if several items share the page index the last one wins.
        // Sections are skipped, and -1 is returned when none matches.
        int result = -1;
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getType() == ItemType.ITEM) {
                if (items.get(i).getPageIndex() == pageIndex) {
                    result = i;
                }
            }
        }
        return result;
    }

    /**
     * Getter for the item position in the adapter of the given thumbnail file name.
     *
     * @param fileName The file name of the thumbnail.
     * @return The position of the thumbnail file if found, -1 if file not found.
     */
    public int getItemPosForThumbnail(String fileName) {
        // Same scan as above: the last matching item wins, section entries are never compared, and
        // -1 is returned if absent.
        int result = -1;
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).getType() == ItemType.ITEM) {
                if (items.get(i).getThumbnailFileName().equals(fileName)) {
                    result = i;
                }
            }
        }
        return result;
    }

    /**
     * Getter for the type of the item at the given position - since data displayed is heterogeneous.
     *
     * @param position The position of the view holder.
     * @return The integer value of the {@link ItemType}.
     */
    @Override
    public int getItemViewType(int position) {
        // The ordinals are the view type ints. onCreateViewHolder and the span lookup compare
        // against the same ordinals, so all of them follow any reordering of the enum.
        return items.get(position).getType().ordinal();
    }

    /**
     * Getter for the parent section item of the item at the given position.
     *
     * @param itemPosition The position of the item for which the parent section is desired.
     * @return The parent section if existing. Otherwise null.
     */
    public ThumbnailItem getParentSectionOfItemAtPos(int itemPosition) {

        // Starts at itemPosition itself, so a section position returns that section. Returns null
        // when no section precedes the item, e.g. for thumbnails before the first header.
        for (int i = itemPosition; i >= 0; --i) {
            if (getItemViewType(i) == ItemType.SECTION.ordinal()) {
                return items.get(i);
            }
        }
        return null;
    }

    /**
     * Getter for the section item of the item at the given position.
     *
     * @param pos The position of the item for which the parent section is desired.
     * @return The parent if existing. Otherwise null.
     */
    public ThumbnailItem getSectionItemOfPosition(int pos) {
        // pos is compared with the section's sectionPos, not with its list position. The first
        // section with that value is returned.
        for (int i = 0; i < items.size(); ++i) {
            if (getItemViewType(i) == ItemType.SECTION.ordinal()) {
                if (items.get(i).getSectionPos() == pos) {
                    return items.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Getter for the position of the section with the given title.
     *
     * @param sectionTitle The title of the section for which the position in the thumbnail view is desired.
     * @return The position of the section with the given name. -1 if the section is not found.
     */
    public int getSectionPositionBySectionTitle(String sectionTitle) {
        // Returns the first section whose title equals sectionTitle exactly (case-sensitive);
        // items are ignored.
        for (int i = 0; i < items.size(); ++i) {
            if (getItemViewType(i) == ItemType.SECTION.ordinal()) {
                if (items.get(i).getTitle().equals(sectionTitle)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Creates an instance of {@link RecyclerView.ViewHolder} for a view.
     * Specifies how the view of an item ({@link ItemType#ITEM}) or a section header ({@link ItemType#SECTION}) -
     * depending on the integer viewType - is represented.
     *
     * @param parent   The parent view group where the holder should be added.
     * @param viewType The type of the holder to instantiate. Value will be {@link ItemType#SECTION} or {@link
     *                 ItemType#ITEM}.
     * @return A view holder object representing an item or a section title.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.SECTION.ordinal()) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_section_header_view, parent,
                    false);
            return new SectionViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnail_item_view, parent, false);
            return new ItemViewHolder(v);
        }
    }

    /**
     * Binds the data linked to the given position to the view holder object to display it.
     * Will be called also when the user scrolls - holders will be recycled and reused for newly displayed data.
     *
     * @param holder   The view holder that will be filled with data.
     * @param position The position from where to take the (new) data.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == ItemType.SECTION.ordinal()) {
            SectionViewHolder holderSection = (SectionViewHolder) holder;
            String name = items.get(position).getTitle();
            holderSection.mText.setText(name);
        } else {
            ItemViewHolder holderThumbnail = (ItemViewHolder) holder;
            // Interstitial placeholders hide the progress bar and clear title and image.
            if (items.get(position).isInterstitial()) {
                holderThumbnail.mProgressBar.setVisibility(View.GONE);
                holderThumbnail.mText.setText("");
                holderThumbnail.mImageView.setImageDrawable(null);
                holderThumbnail.cardParent.setVisibility(View.VISIBLE);
            } else {
                String name = items.get(position).getTitle();
                holderThumbnail.mText.setText(name);
                Bitmap bitmap = items.get(position).getBitmap();
                if (bitmap != null) {
                    holderThumbnail.mProgressBar.setVisibility(View.GONE);
                    holderThumbnail.cardParent.setVisibility(View.VISIBLE);
                    holderThumbnail.mText.setWidth(bitmap.getWidth());
                    holderThumbnail.mImageView.setImageBitmap(bitmap);
                } else {
                    // Without a bitmap the card is hidden and the label gets a fixed width of 400
                    // pixels instead of the thumbnail width.
                    holderThumbnail.cardParent.setVisibility(View.GONE);
                    holderThumbnail.mText.setWidth(400);
                }
            }
        }

        // Set for both types; ItemViewHolder.onClick reads this tag to pass on the clicked item.
        holder.itemView.setTag(items.get(position));
    }

    /**
     * Reloads the thumbnail bitmap of the item at the given position and notifies the grid view of the change.
     *
     * @param changeOnPageIndex The position of the item in the adapter whose thumbnail shall be reloaded.
     */
    public void notifyChanges(int changeOnPageIndex) {

        // changeOnPageIndex is an adapter position; the page to reload comes from the item's own
        // page index. Example: position 5 holding page index 3 reloads page 3 and redraws position
        // 5.
        ThumbnailItem item = items.get(changeOnPageIndex);
        int pageIndex = item.getPageIndex();
        int sizeScaleFactor = CCIeNewsAndroidResourceManager.getInstance().getContextWeakReference()
                .get()
                .getResources()
                .getDimensionPixelSize(R.dimen.thumbnail_item_height_factor);
        // Decoding and scaling run on the calling thread before the change is announced. A null
        // result clears the item's bitmap, which then binds as a hidden card.
        Bitmap thumbnailBitmap = ThumbnailHelper.getThumbnailBitmap(issue, pageIndex, sizeScaleFactor);
        item.setBitmap(thumbnailBitmap);
        notifyItemChanged(changeOnPageIndex);
    }
}
