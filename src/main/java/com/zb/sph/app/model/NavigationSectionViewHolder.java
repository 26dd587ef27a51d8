/*
 * Binds a NavigationSection to a row made of a title, a selectable layout and an arrow, and reacts
 * when the row expands or collapses. Rows with children show the arrow and are never drawn
 * selected; rows without children hide the arrow and show their highlight. setExpanded sets the
 * arrow straight to its final angle, while onExpansionToggled animates it; both stop early when
 * the arrow is hidden.
 */
package com.zb.sph.app.model;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zb.sph.app.adapter.NavigationAdapter;
import com.zb.sph.zaobaosingapore.R;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

public class NavigationSectionViewHolder extends ParentViewHolder {
    private static final String TAG = "NavigationSectionVH";

    /**
     * Arrow angles in degrees: 0 when collapsed and 180 when expanded.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private TextView mTitle;
    private LinearLayout mSectionLayout;
    private ImageView mArrow;

    private NavigationAdapter.OnItemClickListener onItemClickListener;

    public NavigationSectionViewHolder(View itemView, NavigationAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        mSectionLayout = (LinearLayout) itemView.findViewById(R.id.section_layout);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mArrow = (ImageView) itemView.findViewById(R.id.arrow);
    }

    @SuppressLint("NewApi")
    private void updateArrowUI() {
        // Rows without children hide their arrow, so there is nothing to rotate.
        if(mArrow.getVisibility() != View.VISIBLE) {
            return;
        }
        // setRotation exists only from API level 11, so on older devices the arrow keeps its
        // default angle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (isExpanded()) {
                mArrow.setRotation(ROTATED_POSITION);
            } else {
                mArrow.setRotation(INITIAL_POSITION);
            }
        }
    }

    public void bind(NavigationSection section){
        mTitle.setText(section.getSection().getTitle());

        // A row with children is never drawn selected, even when highlighted; only rows without
        // children show the highlight.
        if (section.getChildItemList()==null){
            mSectionLayout.setSelected(section.isHighlighted());
        } else {
            mSectionLayout.setSelected(false);
        }
        mArrow.setVisibility(section.getChildItemList()==null? View.GONE:View.VISIBLE);
        // This must run after the visibility is set, because updateArrowUI returns at once when
        // the arrow is hidden.
        updateArrowUI();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // getLayoutPosition gives the row's current place in the laid-out list, which counts any
        // expanded child rows above it.
        int pos = getLayoutPosition();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(pos);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if(mArrow.getVisibility() != View.VISIBLE) {
            return;
        }

        RotateAnimation rotateAnimation;
        // When expanded is true the arrow turns from 180 to 0 degrees, otherwise from -180 to 0.
        // Both turns pivot on the arrow's centre, at half its width and half its height.
        if (expanded) { // rotate counterclockwise
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else { // rotate clockwise
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // Over 200 ms, and setFillAfter keeps the final frame once the animation ends instead of
        // snapping back.
        rotateAnimation.setFillAfter(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mArrow.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        super.setExpanded(isExpanded);
        // The library has just set the state, so the arrow jumps to 0 or 180 degrees without
        // animating.
        updateArrowUI();
    }

}
