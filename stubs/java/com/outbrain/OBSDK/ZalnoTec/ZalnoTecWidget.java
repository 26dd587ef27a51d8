// Stand-in for the Outbrain SDK's feed widget view (com.outbrain.OBSDK.ZalnoTec.ZalnoTecWidget), an ad view: an empty
// layout that shows no recommendations.
package com.outbrain.OBSDK.ZalnoTec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZalnoTecWidget extends FrameLayout {
    public ZalnoTecWidget(Context context) { super(context); }

    public ZalnoTecWidget(Context context, AttributeSet attrs) { super(context, attrs); }
}
