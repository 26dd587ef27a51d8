// Stand-in for the Radaee PDF SDK's reader view (com.radaee.reader.PDFLayoutView), a renderer that is not rebuilt,
// handed on to the platform's PdfRenderer: it draws the open document's page fitted to the view, pans by drag and
// fling, zooms by pinch, and tells its PDFLayoutListener about taps, zooms and drawn pages.
package com.radaee.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Scroller;
import com.radaee.pdf.Document;
import com.radaee.pdf.Matrix;
import com.radaee.pdf.Page;
import com.radaee.view.ILayoutView;
import com.radaee.view.PDFLayout;

public class PDFLayoutView extends View {
    protected PDFLayout m_layout;
    protected Document m_doc;
    protected ILayoutView.PDFLayoutListener m_listener;
    protected int m_pageno;
    private final Scroller scroller;
    private final GestureDetector gestures;
    private final ScaleGestureDetector pinch;
    private Bitmap pageBitmap;

    public PDFLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (m_layout != null) {
                    m_layout.vFling(0, 0, 0, 0, 0, 0);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (m_layout != null) {
                    m_layout.vScrollBy(dx, dy);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (m_layout != null) {
                    m_layout.vFling(0, 0, 0, 0, vx, vy);
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return m_listener != null && m_listener.OnPDFDoubleTapped(m_pageno, e.getX(), e.getY());
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (m_listener != null) {
                    m_listener.OnPDFBlankTapped(m_pageno);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (m_listener != null) {
                    m_listener.OnPDFLongPressed(m_pageno, e.getX(), e.getY());
                }
            }
        });
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (m_layout == null) {
                    return false;
                }
                m_layout.vZoomStart();
                if (m_listener != null) {
                    m_listener.OnPDFZoomStart();
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                int x = (int) detector.getFocusX();
                int y = (int) detector.getFocusY();
                PDFSetZoom(x, y, PDFGetPos(x, y), PDFGetScale() * detector.getScaleFactor());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                m_layout.vZoomConfirmed();
                if (m_listener != null) {
                    m_listener.OnPDFZoomEnd();
                }
            }
        });
    }

    public void PDFOpen(Document doc, ILayoutView.PDFLayoutListener listener) {
        m_doc = doc;
        m_listener = listener;
        m_pageno = 0;
        m_layout = new PDFLayout(scroller, m_pageno, doc.GetPageWidth(m_pageno), doc.GetPageHeight(m_pageno));
        m_layout.vResize(getWidth(), getHeight());
        pageBitmap = null;
        invalidate();
    }

    public boolean PDFIsOpen() { return m_doc != null; }

    public void PDFClose() {
        if (m_doc != null) {
            m_doc.Close();
        }
        m_doc = null;
        m_layout = null;
        pageBitmap = null;
        invalidate();
    }

    public float PDFGetScale() { return m_layout == null ? 1 : m_layout.vGetZoom(); }

    public float PDFGetMinScale() { return m_layout == null ? 1 : m_layout.vGetMinScale(); }

    public PDFLayout.PDFPos PDFGetPos(int x, int y) { return m_layout == null ? null : m_layout.vGetPos(x, y); }

    public void PDFSetZoom(int x, int y, PDFLayout.PDFPos pos, float scale) {
        if (m_layout != null && pos != null) {
            m_layout.vSetZoom(x, y, pos, scale);
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (m_layout != null) {
            m_layout.vResize(w, h);
        }
        pageBitmap = null;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (m_layout != null && m_layout.vComputeScroll()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = pinch.onTouchEvent(event);
        if (!pinch.isInProgress()) {
            handled = gestures.onTouchEvent(event) || handled;
        }
        return handled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (m_layout == null || m_doc == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float zoom = m_layout.vGetZoom();
        // The bitmap is rendered at the unzoomed fit size and only dropped on open, close or
        // resize, so zooming scales the same pixels on the canvas instead of rendering the page
        // again at the new scale as the SDK's view does.
        if (pageBitmap == null) {
            int width = Math.max(1, Math.round(m_layout.vGetWidth() / zoom));
            int height = Math.max(1, Math.round(m_layout.vGetHeight() / zoom));
            pageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            pageBitmap.eraseColor(Color.WHITE);
            Page page = m_doc.GetPage(m_pageno);
            if (page != null) {
                float scale = width / Math.max(1f, m_doc.GetPageWidth(m_pageno));
                page.RenderToBmp(pageBitmap, new Matrix(scale, -scale, 0, height));
            }
            if (m_listener != null) {
                m_listener.OnPDFPageRendered(m_layout.vGetPage(m_pageno));
            }
        }
        ILayoutView.IVPage page = m_layout.vGetPage(m_pageno);
        canvas.save();
        canvas.translate(m_layout.vGetPage(m_pageno).GetVX(0) - m_layout.vGetX(),
                m_layout.vGetPage(m_pageno).GetVY(m_doc.GetPageHeight(m_pageno)) - m_layout.vGetY());
        canvas.scale(zoom, zoom);
        canvas.drawBitmap(pageBitmap, 0, 0, null);
        canvas.restore();
        if (m_listener != null) {
            m_listener.OnPDFPageDisplayed(canvas, page);
        }
    }
}
