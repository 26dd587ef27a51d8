// Stand-in for MuPDF's document view (com.artifex.mupdf.viewer.ReaderView) in the form the e-paper reader builds it:
// shows the current page of its adapter fitted to the view (the whole page, or its width in fit-to-width mode),
// zooms by pinch and double tap up to the given scale, pans a zoomed page, moves to the next or previous page by a
// fling past the page's edge (or asks to, on the last and first page), and tells taps on links apart from taps on the
// page. The callbacks are the hooks its creator overrides.
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import com.artifex.mupdf.fitz.Link;

import java.util.Stack;

public class ReaderView extends AdapterView<Adapter> {
    /** Screen mode of showWithScreenMode: the page's width fills the view. */
    public static final int FIT_TO_WIDTH = 1;

    public interface ViewMapper {
        void applyToView(View view);
    }

    public int mCurrent;
    public final Stack<Integer> mHistory = new Stack<>();

    private final String pageId;
    private final float maxScale;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private Adapter adapter;
    private View pageView;
    private float scale = 1f;
    private boolean fitToWidth;
    private int xScroll;
    private int yScroll;

    public ReaderView(Context context, String pageId, int page, boolean horizontalScrolling, boolean singlePageConfig,
                      boolean keepLayout, boolean useTreeListOutline, float maxScale) {
        super(context);
        this.pageId = pageId;
        this.mCurrent = Math.max(page, 0);
        this.maxScale = Math.max(maxScale, 1f);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new Gestures());
        this.scaleGestureDetector = new ScaleGestureDetector(context, new Scaling());
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    @Override
    public View getSelectedView() {
        return pageView;
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public View getDisplayedView() {
        return pageView;
    }

    /** The view of page i while it is shown, else null. */
    public View getView(int i) {
        // Only the shown page has a view in this stub, so every other index gives null; MuPDF's
        // ReaderView also keeps the previous and next pages' views laid out beside it, and getView
        // returns those too.
        return i == mCurrent ? pageView : null;
    }

    public int getDisplayedViewIndex() {
        return mCurrent;
    }

    public void setDisplayedViewIndex(int i) {
        if (adapter == null || i < 0 || i >= adapter.getCount()) {
            return;
        }
        if (i != mCurrent) {
            mHistory.push(mCurrent);
            mCurrent = i;
            onMoveToChild(i);
        }
        refresh();
    }

    /** Shows the current page again at its fitted size. */
    public void refresh() {
        scale = 1f;
        xScroll = 0;
        yScroll = 0;
        if (pageView != null) {
            removeViewInLayout(pageView);
        }
        pageView = null;
        if (adapter != null && mCurrent < adapter.getCount()) {
            pageView = adapter.getView(mCurrent, null, this);
            addViewInLayout(pageView, 0, generateDefaultLayoutParams(), true);
        }
        requestLayout();
        invalidate();
    }

    /**
     * With a single child here, the mapper sees only the current page's view, not the neighbouring
     * pages' views that MuPDF's ReaderView would pass as well.
     */
    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++) {
            mapper.applyToView(getChildAt(i));
        }
    }

    public float getScale() {
        return scale;
    }

    public Scroller getScroller() {
        return scroller;
    }

    public boolean isFitToWidth() {
        return fitToWidth;
    }

    public void toggleFitToWidth() {
        showWithScreenMode(fitToWidth ? 0 : FIT_TO_WIDTH);
    }

    /** 1 fits the page's width to the view, 0 the whole page. */
    public void showWithScreenMode(int mode) {
        fitToWidth = mode == FIT_TO_WIDTH;
        scale = 1f;
        xScroll = 0;
        yScroll = 0;
        requestLayout();
    }

    /** Whether a zoomed page has more to show on the right (toRight) or on the left. */
    public boolean hasHorizontalScrollableArea(boolean toRight) {
        if (pageView == null || pageView.getWidth() <= getWidth()) {
            return false;
        }
        return toRight ? pageView.getRight() > getWidth() : pageView.getLeft() < 0;
    }

    /** Zooms so that the rectangle (fractions of the page) fills the view, and shows it. */
    public void zoomToLinkRect(RectF normalizedRect, HitLinkInfo linkInfo) {
        if (pageView == null || normalizedRect == null || normalizedRect.width() <= 0 || normalizedRect.height() <= 0) {
            return;
        }
        float fit = Math.min(1f / normalizedRect.width(), 1f / normalizedRect.height());
        scale = Math.max(1f, Math.min(fit, maxScale));
        PointF size = pageSize();
        float pageWidth = size.x * baseScale() * scale;
        float pageHeight = size.y * baseScale() * scale;
        xScroll = (int) (getWidth() / 2f - pageWidth * normalizedRect.centerX());
        yScroll = (int) (getHeight() / 2f - pageHeight * normalizedRect.centerY());
        requestLayout();
        onScaleOnPage(mCurrent, pageId, true, scale);
    }

    public String getContentDescriptionForLink(HitLinkInfo info) {
        return info != null && info.link != null ? info.link.getURI() : null;
    }

    public void onMoveToChild(int i) {
    }

    public void onTapMainDocArea() {
    }

    public void onDocMotion() {
    }

    public void onReadyToMoveToNextPage() {
    }

    public void onReadyToMoveToPrevPage() {
    }

    public void onLinkClicked(HitLinkInfo info) {
    }

    public void onScaleOnPage(int page, String issue, boolean isLastScale, float scale) {
    }

    public void onDoubleTapOnPage(int page, String issue, boolean isLastScale, float scale) {
    }

    private PointF pageSize() {
        if (pageView instanceof PageView) {
            PointF size = ((PageView) pageView).getPageSize();
            if (size.x > 0 && size.y > 0) {
                return size;
            }
        }
        return new PointF(Math.max(getWidth(), 1), Math.max(getHeight(), 1));
    }

    private float baseScale() {
        PointF size = pageSize();
        float widthScale = getWidth() / size.x;
        return fitToWidth ? widthScale : Math.min(widthScale, getHeight() / size.y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (pageView != null) {
            PointF size = pageSize();
            float total = baseScale() * scale;
            pageView.measure(MeasureSpec.makeMeasureSpec((int) (size.x * total), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (size.y * total), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (pageView == null) {
            return;
        }
        int width = pageView.getMeasuredWidth();
        int height = pageView.getMeasuredHeight();
        xScroll = clamp(xScroll, getWidth() - width);
        yScroll = clamp(yScroll, getHeight() - height);
        int x = width <= getWidth() ? (getWidth() - width) / 2 : xScroll;
        int y = height <= getHeight() ? (getHeight() - height) / 2 : yScroll;
        pageView.layout(x, y, x + width, y + height);
    }

    /** A page wider (taller) than the view keeps its edges at or beyond the view's. */
    private static int clamp(int scroll, int min) {
        return Math.max(Math.min(scroll, 0), Math.min(min, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    private HitLinkInfo linkAt(float x, float y) {
        if (!(pageView instanceof PageView)) {
            return null;
        }
        PointF size = pageSize();
        float total = baseScale() * scale;
        float pageX = (x - pageView.getLeft()) / total;
        float pageY = (y - pageView.getTop()) / total;
        MuPDFCore core = ((PageView) pageView).getCore();
        if (core == null || pageX < 0 || pageY < 0 || pageX > size.x || pageY > size.y) {
            return null;
        }
        for (Link link : core.getPageLinks(mCurrent)) {
            if (link.getBounds() != null && pageX >= link.getBounds().x0 && pageX <= link.getBounds().x1
                    && pageY >= link.getBounds().y0 && pageY <= link.getBounds().y1) {
                return new HitLinkInfo(link, mCurrent);
            }
        }
        return null;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            HitLinkInfo link = linkAt(e.getX(), e.getY());
            if (link != null) {
                onLinkClicked(link);
            } else {
                onTapMainDocArea();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            scale = scale > 1f ? 1f : Math.min(2f, maxScale);
            xScroll = (int) (getWidth() / 2f - e.getX() * scale);
            yScroll = (int) (getHeight() / 2f - e.getY() * scale);
            requestLayout();
            onDoubleTapOnPage(mCurrent, pageId, scale == 1f, scale);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            xScroll -= (int) distanceX;
            yScroll -= (int) distanceY;
            requestLayout();
            onDocMotion();
            return true;
        }

        /**
         * Pages change at once here, with no slide: MuPDF's ReaderView animates flings and page
         * changes through its Scroller, while this stub never starts the Scroller and only stops
         * it in onDown.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                return false;
            }
            if (velocityX < 0 && !hasHorizontalScrollableArea(true)) {
                if (adapter != null && mCurrent < adapter.getCount() - 1) {
                    setDisplayedViewIndex(mCurrent + 1);
                } else {
                    onReadyToMoveToNextPage();
                }
            } else if (velocityX > 0 && !hasHorizontalScrollableArea(false)) {
                if (mCurrent > 0) {
                    setDisplayedViewIndex(mCurrent - 1);
                } else {
                    onReadyToMoveToPrevPage();
                }
            }
            return true;
        }
    }

    private final class Scaling extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float previous = scale;
            scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), maxScale));
            float factor = scale / previous;
            xScroll = (int) (detector.getFocusX() - (detector.getFocusX() - pageLeft()) * factor);
            yScroll = (int) (detector.getFocusY() - (detector.getFocusY() - pageTop()) * factor);
            requestLayout();
            onScaleOnPage(mCurrent, pageId, false, scale);
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            onScaleOnPage(mCurrent, pageId, true, scale);
        }
    }

    private int pageLeft() {
        return pageView == null ? 0 : pageView.getLeft();
    }

    private int pageTop() {
        return pageView == null ? 0 : pageView.getTop();
    }
}
