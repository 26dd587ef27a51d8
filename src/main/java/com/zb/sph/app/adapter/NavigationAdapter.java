package com.zb.sph.app.adapter;

/**
 * The navigation list of sections and subsections; its rows report clicks by their layout position.
 */
public class NavigationAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
