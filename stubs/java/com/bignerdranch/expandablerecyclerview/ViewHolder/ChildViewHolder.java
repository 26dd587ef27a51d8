// Stand-in for ChildViewHolder of bignerdranch's expandablerecyclerview (served only for the old support
// library, not AndroidX): a row under an expandable parent row.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
