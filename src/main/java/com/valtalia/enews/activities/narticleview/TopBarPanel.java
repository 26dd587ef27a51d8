/*
 * Panel whose clickable children share one click path. Once inflated, the panel registers itself
 * as their click listener. It plays a feedback animation on the tapped child and forwards the
 * child to an optional OnPanelItemActionListener. Helper setters find a child by id to change its
 * image, enabled state or visibility.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.View.OnClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtalia.lib.enews.R;

/**
 * Panel at the top of the article page whose clickable children report clicks to an OnPanelItemActionListener.
 */
public class TopBarPanel extends LinearLayout implements OnClickListener {
    
    public OnPanelItemActionListener actionListener;

    public TopBarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets wrap-content params in both directions at construction.
        this.setLayoutParams(new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {
        Animation animation = AnimationUtils.loadAnimation(this.getContext(),
                R.anim.image_button_feedback);
        v.startAnimation(animation);
        // The animation plays even when no listener is set; only forwarding is skipped.
        if (actionListener != null) {
            actionListener.onPanelItemClicked(v);
        }

    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, so the XML children exist. Only direct children marked clickable
        // at this point get the panel as listener. Children added later, or made clickable later,
        // are not wired.
        int nTopBarItems = this.getChildCount();
        for (int i = 0; i < nTopBarItems; i++) {
            View child = this.getChildAt(i);
            if (!child.isClickable()) continue;
            child.setOnClickListener(this);
        }
    }

    public void setBookmarkImage(int buttonId, int imageId) {
        // Unlike the other setters there is no null check, so an unknown id throws
        // NullPointerException and a view that is not an ImageView throws ClassCastException.
        ImageView imageView = (ImageView) findViewById(buttonId);
        imageView.setImageResource(imageId);
    }

    public void setChildEnabled(int topbarItemViewId, boolean enabled) {
        View topbarItemView = findViewById(topbarItemViewId);
        // Unknown ids are ignored without error.
        if (topbarItemView != null) {
            topbarItemView.setEnabled(enabled);
        }
    }

    public void setChildVisibility(int topbarItemViewId, int visibility) {
        View topbarItemView = findViewById(topbarItemViewId);
        if (topbarItemView != null) {
            topbarItemView.setVisibility(visibility);
        }
    }

    public void setOnPanelItemActionListener(OnPanelItemActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Called with the clicked child view, after its feedback animation has started.
     */
    public interface OnPanelItemActionListener {
        void onPanelItemClicked(View v);
    }

}
