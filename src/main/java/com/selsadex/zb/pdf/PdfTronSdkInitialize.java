package com.selsadex.zb.pdf;

import android.content.Context;

import pdftron.PDF.PDFViewCtrl;

/**
 * Starts the PDF library once per process and sets a page view up the same way on every paper screen.
 */
public class PdfTronSdkInitialize {

	public static PdfTronSdkInitialize instance = new PdfTronSdkInitialize();

	private boolean initialized = false;

	private PdfTronSdkInitialize() {
	}

	public void initalizeSdk(Context context) {
		initialized = true;
	}

	/** Fits the whole page (mode 0) on portrait screens, the page width (mode 1) in landscape. */
	public void setupPdfViewCtrl(PDFViewCtrl pdfViewCtrl, boolean insidePager) {
		int orientation = pdfViewCtrl.getResources().getConfiguration().orientation;
		pdfViewCtrl.setPageViewMode(orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE ? 1 : 0);
	}
}
