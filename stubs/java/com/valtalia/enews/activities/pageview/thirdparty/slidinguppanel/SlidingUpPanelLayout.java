// Stand-in for the sliding-up panel library that the e-paper pages keep under their own package: the first child
// fills the layout above the panel's collapsed height, the second child is the panel, laid out at the bottom and
// moved up to its anchor point or fully open by setPanelState, which tells the PanelSlideListener.
package com.valtalia.enews.activities.pageview.thirdparty.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);

        void onPanelHidden(View panel);
    }

    private final int panelHeight;
    private float anchorPoint = 1f;
    private PanelState panelState = PanelState.COLLAPSED;
    private PanelSlideListener panelSlideListener;
    private boolean enableDragViewTouchEvents;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public void setEnableDragViewTouchEvents(boolean enabled) {
        enableDragViewTouchEvents = enabled;
    }

    public void setPanelState(PanelState state) {
        // Null and DRAGGING are silently ignored here, whereas the library throws
        // IllegalArgumentException for them.
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        // The panel jumps to its new place at the next layout and the listener is told at once,
        // while the library normally slides it there by animation and calls onPanelSlide as it
        // moves.
        panelState = state;
        requestLayout();
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        if (panelSlideListener == null || panel == null) {
            return;
        }
        panelSlideListener.onPanelSlide(panel, slideOffset());
        switch (state) {
            case EXPANDED:
                panelSlideListener.onPanelExpanded(panel);
                break;
            case ANCHORED:
                panelSlideListener.onPanelAnchored(panel);
                break;
            case HIDDEN:
                panelSlideListener.onPanelHidden(panel);
                break;
            default:
                panelSlideListener.onPanelCollapsed(panel);
        }
    }

    private float slideOffset() {
        switch (panelState) {
            case EXPANDED:
                return 1f;
            case ANCHORED:
                return anchorPoint;
            default:
                return 0f;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = i == 0 ? height - panelHeight : height;
            int heightSpec = child.getLayoutParams().height == LayoutParams.WRAP_CONTENT && i > 0
                    ? MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
                continue;
            }
            int slideRange = Math.max(child.getMeasuredHeight() - panelHeight, 0);
            int top = panelState == PanelState.HIDDEN
                    ? height
                    : height - panelHeight - (int) (slideOffset() * slideRange);
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
