/*
 * Shows a list of content blocks in a vertical RecyclerView and lets callers restyle them. Content
 * comes in as a string, or is read from a resource through ContentLoader, and loadContent hands it
 * to a ContentLoadTask built with a shared executor and main-thread handle, passing this view as
 * the BlockView. Blocks come back through setBlocks, which stores them, attaches the current image
 * listener to image blocks and calls refreshItems. refreshItems merges ads or ad view contents in
 * through ContentLoader and gives the list to the adapter. Style setters write into the
 * ViewAttributes object the adapter was built with, and most then ask the adapter to redraw.
 */
package com.selsadex.common.nativerender;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsadex.common.nativerender.core.ContentLoader;
import com.selsadex.common.nativerender.core.NativeAdapter;
import com.selsadex.common.nativerender.core.model.Block;
import com.selsadex.common.nativerender.core.model.blocks.AdViewContent;
import com.selsadex.common.nativerender.core.model.blocks.ImageBlock;
import com.selsadex.common.nativerender.core.presentation.BlockView;
import com.selsadex.common.nativerender.core.presentation.tasks.ContentLoadTask;
import com.selsadex.common.nativerender.core.threading.Executor;
import com.selsadex.common.nativerender.core.threading.MainThread;
import com.selsadex.common.nativerender.core.threading.impl.MainThreadImpl;
import com.selsadex.common.nativerender.core.threading.impl.ThreadExecutor;
import com.selsadex.common.nativerender.internal.exceptions.SetContentException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NativeView extends RecyclerView implements BlockView {

    /**
     * Null until setImageListener runs; whatever it holds, null included, is set on every
     * ImageBlock each time blocks arrive.
     */
    private ImageListener imageListener;
    /**
     * setBlocks and setSplitBlocks keep the caller's list itself rather than a copy, and
     * refreshItems passes this same list to ContentLoader and then to the adapter.
     */
    private List<Block<?>> splitBlocks = new ArrayList<Block<?>>();
    /**
     * Checked first by refreshItems; while it has any entry, adViewContentsList is not merged.
     */
    private List<Ad> adsList = new ArrayList<Ad>();
    private List<AdViewContent> adViewContentsList = new ArrayList<>();
    private NativeAdapter adapter;
    private String baseUrl;
    /**
     * Replaced in the constructor when XML attributes are present; the adapter keeps the object
     * that was current when it was built.
     */
    private ViewAttributes viewAttributes = new ViewAttributes();

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            // adapter is still null here, so setViewAttributes only swaps the field, and the
            // adapter built below picks these attributes up.
            setViewAttributes(new ViewAttributes(context, attrs));
        }

        setLayoutManager(new LinearLayoutManager(context));

        // The adapter starts empty; rows appear only once setBlocks or refreshItems supplies
        // blocks.
        final List<Block<?>> items = new ArrayList<Block<?>>();
        adapter = new NativeAdapter(context, items, viewAttributes);
        setAdapter(adapter);
        // Assigned after the adapter exists, so the adapter is not told about this empty default;
        // setBaseUrl forwards later values.
        baseUrl = "";
    }

    /**
     * Null or empty text is ignored by loadContent, leaving the current blocks on screen.
     */
    public void setContent(String content) {
        loadContent(content);
    }

    /**
     * Loads content from the given resource id and renders it.
     */
    public void setContent(int contentResId) throws SetContentException {
        String contentString;
        try {
            // The resource is read on the calling thread, before any task is created.
            contentString = ContentLoader.INSTANCE.readContent(getContext(), contentResId);
        } catch (Resources.NotFoundException e) {
            // Both failures become one checked SetContentException, whose message is the caught
            // exception's toString text.
            throw new SetContentException(e.toString(), e.getCause());
        } catch (IOException e) {
            throw new SetContentException(e.toString(), e.getCause());
        }
        loadContent(contentString);
    }

    private void loadContent(String contentString) {
        // TextUtils.isEmpty is true for both null and "", so such input starts no task and changes
        // nothing.
        if (!TextUtils.isEmpty(contentString)) {
            Executor executor = ThreadExecutor.getInstance();
            MainThread mainThread = MainThreadImpl.getInstance();
            ContentLoadTask contentLoadTask = new ContentLoadTask(executor, mainThread, contentString, this);
            // No blocks are returned here; the task was given this view as its BlockView.
            contentLoadTask.execute();
        }
    }

    @Override
    public void setBlocks(List<Block<?>> items) {
        splitBlocks = items;
        // The listener is attached before refreshItems, so rows bound by the redraw already carry
        // it.
        applyImageListener(items);
        refreshItems();
    }

    private void applyImageListener(List<? extends Block<?>> items) {
        for (Block<?> item : items) {
            if (item instanceof ImageBlock) {
                ((ImageBlock) item).setImageListener(imageListener);
            }
        }
    }

    /**
     * With both ad lists empty the blocks reach the adapter unchanged, and notifyDataSetChanged
     * rebinds every row.
     */
    public final void refreshItems() {

        // Ads take precedence over ad view contents when merging into the blocks
        if (adsList.size() > 0) {
            ContentLoader.INSTANCE.insertAds(splitBlocks, adsList);
        } else if (adViewContentsList.size() > 0) {
            ContentLoader.INSTANCE.insertAdViewContents(splitBlocks, adViewContentsList);
        }

        adapter.setItems(splitBlocks);
        adapter.notifyDataSetChanged();

    }

    /**
     * Adds to the contents already held instead of replacing them, then refreshes; while adsList
     * has entries the added contents are not merged.
     */
    public final void appendAdViewContents(List<AdViewContent> adViewContentList) {

        adViewContentsList.addAll(adViewContentList);
        refreshItems();

    }

    /**
     * Only stores the values; no redraw is requested here.
     */
    public final void setPadding(int left, int right) {
        viewAttributes.setPadding(left, right);
    }

    /**
     * The first argument is the extra spacing and the second the multiplier: setSpacing(4f, 1.2f)
     * stores multiplier 1.2 and extra 4.
     */
    public final void setSpacing(float add, float mult) {
        viewAttributes.setLineSpacingMultiplier(mult);
        viewAttributes.setLineSpacingExtra(add);
        adapter.notifyDataSetChanged();
    }

    public final List<AdViewContent> getAdViewContentsList() {
        return adViewContentsList;
    }

    public final NativeAdapter getAdapter$native_render_module_release() {
        return adapter;
    }

    public final List<Ad> getAdsList() {
        return adsList;
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final ImageListener getImageListener() {
        return imageListener;
    }

    public final List<Block<?>> getSplitBlocks() {
        return splitBlocks;
    }

    public final float getTextSize() {
        return viewAttributes.getTextSize();
    }

    public final ViewAttributes getViewAttributes() {
        return viewAttributes;
    }

    public final void setAttribute(int key, Attribute value) {

        viewAttributes.setAttribute(key, value);
    }

    public final void setAdapter$native_render_module_release(NativeAdapter nativeAdapter) {

        adapter = nativeAdapter;
    }

    /**
     * Takes effect at the next refreshItems; this call itself does not refresh.
     */
    public final void setAdsList(List<Ad> list) {

        adsList = list;
    }

    private void setAdViewContentsList(List<AdViewContent> list) {
        adViewContentsList = list;
    }

    /**
     * Also kept in the field so an adapter rebuilt by setViewAttributes gets the same base URL.
     */
    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        adapter.setBaseUrl(baseUrl);
    }

    public final void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        applyImageListener(splitBlocks);
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike setBlocks, this applies no image listener and triggers no refresh.
     */
    public final void setSplitBlocks(List<Block<?>> list) {

        splitBlocks = list;
    }

    public final void setTextColor(int color) {
        viewAttributes.setTextColor(color);
        adapter.notifyDataSetChanged();
    }

    public final void setTextLinkColor(int color) {
        viewAttributes.setTextLinkColor(color);
        adapter.notifyDataSetChanged();
    }

    public final void setTypeface(Typeface typeface) {
        viewAttributes.setTypeface(typeface);
        adapter.notifyDataSetChanged();
    }

    public final void setViewAttributes(ViewAttributes viewAttributes) {
        this.viewAttributes = viewAttributes;
        // The adapter is not yet created while the constructor applies XML attributes
        RecyclerView.Adapter baseRecyclerAdapter = adapter;
        if (baseRecyclerAdapter != null) {
            // The new adapter shares splitBlocks and takes the new attributes, then replaces the
            // old one on the RecyclerView.
            adapter = new NativeAdapter(getContext(), splitBlocks, viewAttributes);
            adapter.setBaseUrl(baseUrl);
            setAdapter(adapter);
        }
    }

    /**
     * Rows of the block type inflate this layout: its first TextView shows the text (or an image's
     * caption), its first ImageView the image.
     */
    public final void setLayout(int key, int layoutResId) {
        viewAttributes.setLayout(key, layoutResId);
        adapter.notifyDataSetChanged();
    }

    public final void setZoomLevel(int level) {
        viewAttributes.setZoomLevel(level);
        adapter.notifyDataSetChanged();
    }
}
