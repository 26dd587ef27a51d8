/*
 * Builds one tag chip in code rather than from a layout: 14sp dark-grey centred text, padding and
 * a light-grey rounded outline, all sized in dp and turned into pixels with the screen density.
 * The listener is optional, and the position and text it receives are fixed when the view is made.
 */
package com.zb.sph.app.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a ZBTagContainerLayout: its text in a rounded outline; a tap or long press tells the
 * container's listener the tag's position and text.
 */
public class TagView extends AppCompatTextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, final int position, final String text, final OnTagClickListener listener) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.DKGRAY);
        // Density turns dp into pixels: at density 2.0 the padding is 24 by 12 px and the corner
        // radius 32 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padH = (int) (12 * density);
        int padV = (int) (6 * density);
        setPadding(padH, padV, padH, padV);
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(16 * density);
        // The floor keeps the outline visible below density 1, where a density of 0.75 would cast
        // to a 0 px stroke.
        outline.setStroke(Math.max(1, (int) density), Color.LTGRAY);
        setBackground(outline);
        if (listener != null) {
            setOnClickListener(v -> listener.onTagClick(position, text));
            setOnLongClickListener(v -> {
                listener.onTagLongClick(position, text);
                // Returning true consumes the long press, so a click does not also fire when the
                // finger lifts.
                return true;
            });
        }
    }
}
