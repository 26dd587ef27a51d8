// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview.PhotoView), handed on to the served PhotoView 1.2.4
// (uk.co.senab.photoview.PhotoView), which does the pinch zoom and pan.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {
    public PhotoView(Context context) { super(context); }

    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
