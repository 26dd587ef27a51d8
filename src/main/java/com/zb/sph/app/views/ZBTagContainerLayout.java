/*
 * Lays out the tag strings as TagViews in wrapping rows. Each setter changes one piece of state
 * and rebuilds every child, so text, typeface and listener always apply together. onMeasure and
 * onLayout walk the children with the same wrapping rule and an 8dp gap between tags and between
 * rows. Measuring fixes each child's size and the container's total; layout then places the
 * children at the matching offsets.
 */
package com.zb.sph.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The article's tags as TagViews laid out in rows, wrapping to a new row where one is full.
 */
public class ZBTagContainerLayout extends ViewGroup {

    /**
     * The tag texts are copied in here, so changing the caller's list later shows nothing until
     * setTags is called again.
     */
    private final List<String> tags = new ArrayList<>();
    private Typeface tagTypeface;
    private TagView.OnTagClickListener onTagClickListener;
    private final int gap;

    public ZBTagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        rebuild();
    }

    public void setTagTypeface(Typeface typeface) {
        tagTypeface = typeface;
        rebuild();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        onTagClickListener = listener;
        rebuild();
    }

    /**
     * Recreating every child keeps each TagView's position equal to its index in tags.
     */
    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagView tagView = new TagView(getContext(), i, tags.get(i), onTagClickListener);
            if (tagTypeface != null) {
                tagView.setTypeface(tagTypeface);
            }
            addView(tagView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every tag stays on a single row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // AT_MOST lets a tag wider than the row shrink or wrap its text instead of
            // overflowing. The max guards against padding that is larger than the given width.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test means the first tag of a row never wraps, so an over-wide tag gets
            // its own row instead of leaving an empty row before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // x includes a trailing gap, which widest removes. With width 200, gap 16 and tags 80
            // wide: the first gives x=96 and widest 80. The second gives x=192 and widest 176. The
            // third would reach 272, so it wraps to x=0 on the next row.
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This must repeat onMeasure's wrapping exactly. Otherwise children would land outside the
        // measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
