package com.valtalia.enews.reader.issue_overview;

import android.graphics.Bitmap;

/**
 * Row model for the overview grid, either a section header or a page thumbnail, chosen by type.
 * Fields are public and mutable; the adapter reads them through the getters.
 */
public class ThumbnailItem {

    public String title;
    /**
     * Used as the RecyclerView stable id, so it has to be unique among all sections and items of
     * one adapter.
     */
    public long id;
    public IssueOverviewItemAdapter.ItemType type;
    /**
     * For sections this is the value getSectionItemOfPosition matches, and the scroll listener
     * passes it to selectTabByPos. Items carry their section's value.
     */
    public int sectionPos;
    /**
     * Sections keep this empty default and pageIndex -1, since newSection sets neither. Lookups by
     * file name or page index skip sections by type anyway.
     */
    public String thumbnailFileName = "";
    public int pageIndex = -1;
    public Bitmap bitmap;
    public boolean spreadItem = false;

    /**
     * Defaults to false; only newItem or setInterstitial set it.
     */
    public boolean interstitial;

    /**
     * Getter for the bitmap of a thumbnail item.
     *
     * @return The corresponding bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Getter for the id of a thumbnail item.
     *
     * @return The id of the item.
     */
    public long getId() {
        return id;
    }

    /**
     * Getter for the page index of a thumbnail item.
     *
     * @return The page index, -1 if it was not set.
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Getter for the section position of a thumbnail item.
     *
     * @return The position of the item's section inside the thumbnail view.
     */
    public int getSectionPos() {
        return sectionPos;
    }

    /**
     * Getter for the thumbnail file name of a thumbnail item.
     *
     * @return The file name of the bitmap.
     */
    public String getThumbnailFileName() {
        return thumbnailFileName;
    }

    /**
     * Getter for the title of a thumbnail item.
     *
     * @return The title of the item.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Getter for the type of a thumbnail item.
     *
     * @return The type of the item, {@link IssueOverviewItemAdapter.ItemType#ITEM} or
     * {@link IssueOverviewItemAdapter.ItemType#SECTION}.
     */
    public IssueOverviewItemAdapter.ItemType getType() {
        return type;
    }

    /**
     * Creates and returns a thumbail item that represents a section in the recycler view.
     *
     * @param title  The title of this instance.
     * @param id     The id of this instance.
     * @param sectionPos The position of the section inside thumbnail view.
     * @return A new section item for the thumbnail recycler view.
     */
    public static ThumbnailItem newSection(String title, long id, int sectionPos) {
        // bitmap stays null and spreadItem false for sections; the adapter never reads them for
        // section rows.
        ThumbnailItem model = new ThumbnailItem();
        model.title = title;
        model.id = id;
        model.sectionPos = sectionPos;
        model.type = IssueOverviewItemAdapter.ItemType.SECTION;
        return model;
    }

    /**
     * Creates a new item of this model class with the given properties.
     *
     * @param title          The title of this instance.
     * @param id             The id of this instance.
     * @param thumbnailPath  The path of the thumbnail representing the item.
     * @param bitmap         The bitmap representing the item.
     * @param isSpreadItem   Indicates if this instance is the thumbnail of a spread.
     * @param pageIndex      In case of not working with single sections, indicates the corresponding index of the page.
     * @param sectionPos     The position of the item's corresponding section inside thumbnail view.
     * @param isInterstitial Indicates if this thumbnail item is an interstitial item, i.e. must be replaced by an
     *                       actual thumbnail item as soon as this has finished its download.
     */
    public static ThumbnailItem newItem(String title, long id, String thumbnailPath, Bitmap bitmap, boolean isSpreadItem, int pageIndex, int sectionPos, boolean isInterstitial) {
        ThumbnailItem model = new ThumbnailItem();
        model.title = title;
        model.id = id;
        model.type = IssueOverviewItemAdapter.ItemType.ITEM;
        model.thumbnailFileName = thumbnailPath;
        // May be null, in which case the adapter hides the card. setBitmap replaces it after a
        // reload.
        model.bitmap = bitmap;
        // A spread item spans two grid columns in SectionSpanSizeLookup.
        model.spreadItem = isSpreadItem;
        model.pageIndex = pageIndex;
        model.sectionPos = sectionPos;
        model.interstitial = isInterstitial;
        return model;
    }

    /**
     * Getter for the spread flag of a thumbnail item.
     *
     * @return {@code true} if this item is the thumbnail of a spread, {@code false} otherwise.
     */
    public boolean isSpreadItem() {
        return spreadItem;
    }

    /**
     * Returns whether this thumbnail item is an interstitial item as innitially added in order to show progress
     * indication to the user.
     *
     * @return {@code true} if this item is an interstitial item, {@code false} otherwise.
     */
    public boolean isInterstitial() {
        return interstitial;
    }

    /**
     * Setter for the flag indicating if this thumbnail instance is an interstitial (placeholdre object).
     *
     * @param pIsInterstitial The new interstitial flag.
     */
    public void setInterstitial(boolean pIsInterstitial) {
        this.interstitial = pIsInterstitial;
    }

    /**
     * Setter for the bitmap of a thumbnail item.
     *
     * @param bitmap A desired bitmap.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
