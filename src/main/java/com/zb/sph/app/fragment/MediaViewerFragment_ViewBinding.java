/*
 * Assigns the placeholder, zoomable media view, play button and caption views from the media
 * viewer layout to MediaViewerFragment's fields, and nulls them on unbind. Every id must be
 * present in source with the expected class, and unbind may be called only once.
 */
package com.zb.sph.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

import uk.co.senab.photoview.PhotoView;

public class MediaViewerFragment_ViewBinding implements Unbinder {
    private MediaViewerFragment target;

    /**
     * Each lookup fails, naming its field, when the id is absent or the view has a different
     * class.
     */
    public MediaViewerFragment_ViewBinding(MediaViewerFragment target, View source) {
        this.target = target;

        target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'mPlaceholder'", ImageView.class);
        target.mMediaView = Utils.findRequiredViewAsType(source, R.id.media_view, "field 'mMediaView'", PhotoView.class);
        target.mPlayImageButton = Utils.findRequiredViewAsType(source, R.id.imageButtonPlay, "field 'mPlayImageButton'", ImageView.class);
        target.mCaptionTextView = Utils.findRequiredViewAsType(source, R.id.caption, "field 'mCaptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaViewerFragment target = this.target;
        // target is cleared first, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlaceholder = null;
        target.mMediaView = null;
        target.mPlayImageButton = null;
        target.mCaptionTextView = null;
    }
}
