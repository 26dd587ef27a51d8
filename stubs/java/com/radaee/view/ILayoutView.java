// Stand-in for the Radaee PDF SDK's layout view contract (com.radaee.view.ILayoutView): the listener that the view
// tells about taps, zooms and drawn pages, and the page type it hands over.
package com.radaee.view;

import android.graphics.Canvas;
import com.radaee.pdf.Page;

public interface ILayoutView {
    interface IVPage {
        int GetPageNo();
    }

    interface PDFLayoutListener {
        void OnPDFPageChanged(int pageno);

        boolean OnPDFDoubleTapped(int pageno, float x, float y);

        void OnPDFBlankTapped(int pageno);

        void OnPDFAnnotTapped(int pageno, Page.Annotation annot);

        void OnPDFSelectEnd(String text);

        void OnPDFPageModified(int pageno);

        void OnPDFPageDisplayed(Canvas canvas, IVPage page);

        void OnPDFPageRendered(IVPage page);

        void OnPDFLongPressed(int pageno, float x, float y);

        void OnPDFOpen3D(String path);

        void OnPDFOpenAttachment(String path);

        void OnPDFOpenJS(String js);

        void OnPDFOpenMovie(String path);

        void OnPDFOpenRendition(String path);

        void OnPDFOpenSound(int[] para, String path);

        void OnPDFOpenURI(String uri);

        void OnPDFSearchFinished(boolean found);

        void OnPDFZoomEnd();

        void OnPDFZoomStart();
    }
}
