// Stand-in for ParentViewHolder of bignerdranch's expandablerecyclerview (served only for the old support
// library, not AndroidX): a row that a click expands or collapses.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Told of each toggle, with whether the row was expanded before it. */
    public void onExpansionToggled(boolean expanded) {
    }

    @Override
    public void onClick(View view) {
        boolean wasExpanded = expanded;
        setExpanded(!wasExpanded);
        onExpansionToggled(wasExpanded);
    }
}
