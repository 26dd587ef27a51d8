/*
 * Plain holder for one media item's views; it has no logic, and its fields stay null until
 * assigned.
 */
package com.valtalia.enews.activities.narticleview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class MediaItemViewHolder {

    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public ProgressBar progressBar;
}
