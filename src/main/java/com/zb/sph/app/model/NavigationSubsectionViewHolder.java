/*
 * Binds a NavigationSubsection to a row, showing the Section's title and marking the layout
 * selected when the subsection is highlighted. A click anywhere on the row reports its position to
 * the adapter's listener.
 */
package com.zb.sph.app.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zb.sph.app.adapter.NavigationAdapter;
import com.zb.sph.zaobaosingapore.R;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

public class NavigationSubsectionViewHolder extends ChildViewHolder {
    private TextView mTitle;
    private LinearLayout mSectionLayout;

    private NavigationAdapter.OnItemClickListener onItemClickListener;

    public NavigationSubsectionViewHolder(View itemView, NavigationAdapter.OnItemClickListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        mSectionLayout = (LinearLayout) itemView.findViewById(R.id.section_layout);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);

        // The lambda captures the constructor parameter rather than the field. A null listener
        // makes clicks do nothing, and the position passed on is the row's place in the laid-out
        // list.
        itemView.setOnClickListener(v -> {
            int pos = getLayoutPosition();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    public void bind(NavigationSubsection section) {
        mTitle.setText(section.getSection().getTitle());
        mSectionLayout.setSelected(section.isHighlighted());
    }
}
