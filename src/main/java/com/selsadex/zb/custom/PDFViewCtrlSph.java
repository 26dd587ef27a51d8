/*
 * Extends the PDF view control so two optional listeners receive gestures. A fling whose x value
 * passes ±900 becomes a swipe callback on the delegate and is kept from the base control. All
 * other flings go to the base class. A confirmed single tap notifies both listeners and still
 * reaches the base class. Either listener may stay null, and its calls are then skipped.
 */
package com.selsadex.zb.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selsadex.zb.pdf.PdfSwipeDelegate;
import com.selsadex.zb.pdf.TapOnPaperHideShowThumbnailCallback;

import pdftron.PDF.PDFViewCtrl;

public class PDFViewCtrlSph extends PDFViewCtrl {

	private PdfSwipeDelegate pdfSwipeDelegate = null;
	private TapOnPaperHideShowThumbnailCallback tapOnPaperHideShowThumbnailCallback = null;

	public PDFViewCtrlSph(Context context, AttributeSet att, int a) {
		super(context, att, a);
	}

	@Override
	protected boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
		boolean returnValue = true;
		// Flings are checked only when a delegate is set. For example, x = -1200 calls
		// swipeRightDetected and returns true without calling super, so the base control does not
		// move. x = 500 falls through to super.
		if (this.pdfSwipeDelegate != null) {
			if (x < -900) {
				// swipe right detected
				this.pdfSwipeDelegate.swipeRightDetected();
				return returnValue;
			} else if (x > 900) {
				// swipe left detected
				this.pdfSwipeDelegate.swipeLeftDetected();
				return returnValue;
			}
		}
		returnValue = super.onFling(e1, e2, x, y);
		return returnValue;

	}

	@Override
	protected boolean onSingleTapConfirmed(MotionEvent e) {
		if (tapOnPaperHideShowThumbnailCallback != null)
			tapOnPaperHideShowThumbnailCallback.tapDetectedOnPaper();
		if (pdfSwipeDelegate != null)
			pdfSwipeDelegate.singleTapDetecte();

		return super.onSingleTapConfirmed(e);
	}

	public PdfSwipeDelegate getPdfSwipeDelegate() {
		return pdfSwipeDelegate;
	}

	public void setPdfSwipeDelegate(PdfSwipeDelegate pdfSwipeDelegate) {
		this.pdfSwipeDelegate = pdfSwipeDelegate;
	}

	public PDFViewCtrlSph(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TapOnPaperHideShowThumbnailCallback getTapOnPaperHideShowThumbnailCallback() {
		return tapOnPaperHideShowThumbnailCallback;
	}

	public void setTapOnPaperHideShowThumbnailCallback(
			TapOnPaperHideShowThumbnailCallback tapOnPaperHideShowThumbnailCallback) {
		this.tapOnPaperHideShowThumbnailCallback = tapOnPaperHideShowThumbnailCallback;
	}

}
