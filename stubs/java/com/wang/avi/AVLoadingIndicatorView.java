// Stand-in for the AVLoadingIndicatorView library (com.wang.avi.AVLoadingIndicatorView), handed on to the platform's
// indeterminate ProgressBar, which spins while the view is visible.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
