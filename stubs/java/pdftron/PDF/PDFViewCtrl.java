// Stand-in for the PDFTron SDK's viewer (pdftron.PDF.PDFViewCtrl), a renderer that is not rebuilt, handed on to the
// platform's android.graphics.pdf.PdfRenderer: it shows the document's first page scaled to fit, tells the load
// listener when the page is shown, and passes flings and taps to onFling and onSingleTapConfirmed.
package pdftron.PDF;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PDFViewCtrl extends FrameLayout {
    public interface DocumentLoadListener {
        void onDocumentLoaded();
    }

    private final ImageView page;
    private final GestureDetector gestures;
    private DocumentLoadListener documentLoadListener;
    private PDFDoc doc;
    private int pageViewMode;

    public PDFViewCtrl(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public PDFViewCtrl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return PDFViewCtrl.this.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return PDFViewCtrl.this.onSingleTapConfirmed(e);
            }
        });
    }

    protected boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }

    protected boolean onSingleTapConfirmed(MotionEvent e) { return false; }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event); }

    public void setDocumentLoadListener(DocumentLoadListener listener) { documentLoadListener = listener; }

    /** 0 fits the page, 1 fits the width; the stand-in draws the page to fit either way. */
    public void setPageViewMode(int mode) { pageViewMode = mode; }

    public void setDoc(PDFDoc newDoc) {
        doc = newDoc;
        page.setImageBitmap(render(newDoc));
        if (documentLoadListener != null) {
            documentLoadListener.onDocumentLoaded();
        }
    }

    /**
     * Only page 0 is drawn, into a bitmap at least as wide as the screen, whereas PDFTron's viewer
     * renders and scrolls through every page of the document.
     */
    private Bitmap render(PDFDoc pdf) {
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdf.getFile(), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page first = renderer.openPage(0)) {
            int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
            Bitmap bitmap = Bitmap.createBitmap(width, width * first.getHeight() / first.getWidth(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            first.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception | LinkageError e) {
            Log.w("PDFViewCtrl", "cannot render " + pdf.getFile(), e);
            return null;
        }
    }

    public void closeDoc() {
        doc = null;
        page.setImageBitmap(null);
    }

    /**
     * Empty here, as are resume and purgeMemory; in PDFTron these stop and restart rendering and
     * free the viewer's cached memory.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void purgeMemory() {
    }

    public void destroy() { closeDoc(); }
}
