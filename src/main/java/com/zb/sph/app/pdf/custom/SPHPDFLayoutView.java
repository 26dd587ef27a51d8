/*
 * Extends a Radaee PDF layout view with helpers for ads: rendering a page region to a bitmap,
 * mapping on-screen ad rectangles to page coordinates, and tracking zoom. Each touch goes first to
 * a GestureDetector, then to the parent view; a double tap reports a zoom start to the layout
 * listener. After every scroll step, computeScroll refreshes the static isZoomedOut flag. That
 * flag is shared by all instances and read by the pager to decide whether page swipes may start.
 */
package com.zb.sph.app.pdf.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.radaee.pdf.Matrix;
import com.radaee.pdf.Page;
import com.radaee.reader.PDFLayoutView;
import com.radaee.view.PDFLayout;
import com.radaee.view.VPage;
import com.zb.sph.app.ads.model.AdCoordinate;
import com.zb.sph.app.views.PageViewport;

import java.util.ArrayList;
import java.util.List;

public class SPHPDFLayoutView extends PDFLayoutView
{
    /**
     * True while the layout zoom is 1 or less. It is written in computeScroll and read through the
     * class rather than through an instance.
     */
    public static boolean isZoomedOut = false;
    public Context context = null;
    public boolean touchDown;
    public GestureDetector gestureDetector;

    public SPHPDFLayoutView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        gestureDetector = new GestureDetector(this.context, new GestureHandler());
        Handler handler = new Handler();
    }

    public void notifyZoomStart(MotionEvent event)
    {
        if (m_listener != null)
        {
            m_listener.OnPDFZoomStart();
        }
    }

    private static int renderSize = 2000;

    public Bitmap renderRegion (AdCoordinate coordinates)
    {
        try
        {
            PageViewport viewport = new PageViewport(coordinates.getLeft(), coordinates.getBottom(), coordinates.getRight(), coordinates.getTop());
            float sf = 1;
            // Scales the region so its longer side becomes renderSize: a 400 by 200 region gives
            // sf 5 and a 2000 by 1000 bitmap.
            sf = renderSize / Math.max(viewport.getWidth(), viewport.getHeight());

            viewport.scale(sf, sf);

            int w = (int) viewport.getWidth(), h = (int) viewport.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas drawCanvas = new Canvas(bitmap);
            drawCanvas.drawColor(Color.WHITE);

            // The negative vertical factor flips the axis, since PDF page y grows upward while
            // bitmap rows grow downward.
            Matrix matrix = new Matrix(1 * sf, -1 * sf, -viewport.getLeft(), viewport.getTop());
            Page page = m_doc.GetPage(m_pageno);
            page.RenderToBmp(bitmap, matrix);
            page.Close();
            matrix.Destroy();

            return bitmap;
        }catch (Exception ex){}

        // Reached when any step throws, so callers must handle null.
        return  null;
    }



    /**
     * Returns one page-space rectangle per input that lies on a page that opens. Inputs are
     * skipped while m_layout is null, so the list can be shorter than the input, and an exception
     * returns what was collected so far.
     */
    public List<Rect> toPageRects (List<AdCoordinate> coordinatesList)
    {


        List<Rect> pdfCoordinates = new ArrayList();

        try
        {
            for (AdCoordinate coordinates: coordinatesList
            )
            {
                float[] quadPoint = new float[]{coordinates.getLeft(), coordinates.getTop(), coordinates.getRight(), coordinates.getBottom()};
                // A step of 4 over 4 values runs the body once, for index 0.
                for (int index = 0; index < 4; index+=4)
                {

                    if (m_layout != null) {

                        PDFLayout.PDFPos pos = m_layout.vGetPos((int) quadPoint[index], (int) quadPoint[index+1]);
                        VPage page = m_layout.vGetPage(pos.pageno);

                        Page pdfPage = m_doc.GetPage(page.GetPageNo());
                        if (pdfPage != null)
                        {
                            // The page is opened only to confirm it exists. The mapping uses the
                            // VPage inverse matrix built from the layout's vGetX and vGetY.
                            pdfPage.Close();
                            Matrix matrix = page.CreateInvertMatrix(m_layout.vGetX(), m_layout.vGetY());

                            // order the corners so that the first one is the smaller one on each axis
                            float[] quadPointRenderView = new float[4];
                            if (quadPoint[index] > quadPoint[index+2])
                            {
                                quadPointRenderView[0] = quadPoint[index+2];
                                quadPointRenderView[2] = quadPoint[index];
                            } else
                            {
                                quadPointRenderView[0] = quadPoint[index];
                                quadPointRenderView[2] = quadPoint[index+2];
                            }
                            if (quadPoint[index+1] > quadPoint[index+3])
                            {
                                quadPointRenderView[1] = quadPoint[index+3];
                                quadPointRenderView[3] = quadPoint[index+1];
                            } else
                            {
                                quadPointRenderView[1] = quadPoint[index+1];
                                quadPointRenderView[3] = quadPoint[index+3];

                            }

                            matrix.TransformRect(quadPointRenderView);

                            Rect rectCanvas = new Rect(Math.round(quadPointRenderView[0]), Math.round(quadPointRenderView[1]), Math.round(quadPointRenderView[2]), Math.round(quadPointRenderView[3]));
                            pdfCoordinates.add(rectCanvas);
                            matrix.Destroy();

                        }
                    }
                }
            }
        }



        catch (Exception ex){
            ex.printStackTrace();
        }
        return pdfCoordinates;
    }

    @Override
    public void computeScroll()
    {
        super.computeScroll();
        // Runs on every scroll step, so the flag follows zoom changes as the layout moves.
        if (m_layout != null)
            isZoomedOut = m_layout.vGetZoom() > 1 ? false : true;
    }

    public float getZoom()
    {
        // Reads m_layout without a null check, so call it only once the layout exists.
        return m_layout.vGetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        try{
            // The detector sees each event before the parent does. An IllegalArgumentException
            // from either is dropped and the event is reported as handled.
            gestureDetector.onTouchEvent(event);
            return super.onTouchEvent(event);
        }
        catch (IllegalArgumentException ex)
        {

        }
        return true;
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onDown(MotionEvent e) {
            // Set on every touch down; nothing in this class clears it.
            SPHPDFLayoutView.this.touchDown = true;
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            notifyZoomStart(e);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }
    }
}
