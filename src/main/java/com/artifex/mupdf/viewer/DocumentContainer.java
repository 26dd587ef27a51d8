/*
 * Wraps one opened document and the ReaderView that shows it. The constructor opens the file into
 * a MuPDFCore, then builds an anonymous ReaderView subclass over a PageAdapter. That subclass
 * forwards gesture, navigation and link events to an optional DocumentEventListener. On each
 * resize, a reflowable document is laid out again at the new size in points; any other document is
 * refreshed, and the preview view is hidden. Listener, preview and accessibility provider can be
 * set after construction, because every use checks them for null. onDestroy releases page bitmaps
 * and drops the references the container holds.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.valtalia.enews.util.logger.TimberUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

public class DocumentContainer {
    /**
     * Fourth argument passed to core.layout in relayoutDocument; no code here changes it after
     * construction.
     */
    private static final int DEFAULT_EM = 10;

    private ReaderView mDocView;

    private MuPDFCore core;
    private String issueUrl;
    private String pageId;
    private PageAdapter pagerAdapter;
    private DocumentEventListener documentEventListener;
    private View previewView;
    private DocumentAccessibilityDataProvider documentAccessibilityDataProvider;
    private int mLayoutEM = DEFAULT_EM;
    /**
     * Layout width and height in points (pixels times 72 / mDisplayDPI); these starting values
     * hold until onSizeChanged replaces them.
     */
    private int mLayoutW = 312;
    private int mLayoutH = 504;
    protected int mDisplayDPI;
    private boolean isSpreadPage;

    public DocumentContainer(Context context,
                             String issueUrl,
                             String pageId, int mDisplayDPI,
                             String path,
                             int startPage,
                             boolean isSpreadPage,
                             boolean singlePageConfig,
                             boolean keepLayout,
                             boolean useTreeListOutline,
                             float startScale,
                             List<String> pageNumbers) {
        this.issueUrl = issueUrl;
        this.mDisplayDPI = mDisplayDPI;

        // openFile also stores its result in core and returns null on failure, so core can be null
        // here and the reader view is still built over it.
        core = openFile(path);
        this.isSpreadPage = isSpreadPage;
        mDocView = createReaderView(core, context, pageId, startPage, isSpreadPage, singlePageConfig, keepLayout, useTreeListOutline, startScale, pageNumbers);
    }

    public ReaderView createReaderView(@NonNull MuPDFCore core, @NonNull Context context,
                                       String pageId, int page, boolean horizontalScrolling,
                                       boolean singlePageConfig, boolean keepLayout, boolean useTreeListOutline, float startScale, List<String> pageNumbers) {
        this.pageId = pageId;
        // The subclass reads the core parameter captured from this method, not the field, so
        // setting the field to null later (as onDestroy does) does not reach these checks.
        mDocView = new ReaderView(context, pageId, page, horizontalScrolling, singlePageConfig, keepLayout, useTreeListOutline, startScale) {

            @Override
            public void onTapMainDocArea() {
                LogInstrumentation.d("ReaderView", "Got onTapMainDocArea");
                if (documentEventListener != null) {
                    documentEventListener.onSingleTapOnDocArea();
                }
            }


            @Override
            public void onMoveToChild(int i) {
                // Skips page movement while no document is open.
                if (core == null)
                    return;
                super.onMoveToChild(i);
            }

            @Override
            public void onSizeChanged(final int w, final int h, int ow, int oh) {
                LogInstrumentation.d("ReaderView ", "onSizeChanged : " + DocumentContainer.this.pageId);

                // Example: a 1080 x 1920 pixel view at 480 dpi gives 1080 * 72 / 480 = 162 by 1920
                // * 72 / 480 = 288 points; integer division drops fractions, and mDisplayDPI must
                // not be zero.
                if (core != null && core.isReflowable()) {
                    mLayoutW = w * 72 / mDisplayDPI;
                    mLayoutH = h * 72 / mDisplayDPI;
                    LogInstrumentation.d("ReaderView ", "relayoutDocument : " + DocumentContainer.this.pageId);
                    // relayoutDocument reads mLayoutW and mLayoutH, so they must be assigned
                    // before this call.
                    relayoutDocument();
                } else {
                    LogInstrumentation.d("ReaderView ", "refresh : " + DocumentContainer.this.pageId);
                    refresh();
                }

                // Hide the preview once the size has changed
                if (previewView != null && previewView.getVisibility() != View.INVISIBLE) {
                    previewView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onDocMotion() {
                LogInstrumentation.d("ReaderView ", "onDocMotion");
                if (documentEventListener != null)
                    documentEventListener.onDocMotion();
            }

            @Override
            public void onReadyToMoveToNextPage() {
                if (documentEventListener != null) {
                    LogInstrumentation.d("ReaderView ", "onReadyToMoveToNextPage");
                    documentEventListener.onReadyToMoveToNextPage();
                }
            }

            @Override
            public void onReadyToMoveToPrevPage() {
                LogInstrumentation.d("ReaderView ", "onReadyToMoveToPrevPage");
                if (documentEventListener != null)
                    documentEventListener.onReadyToMoveToPreviousPage();
            }

            @Override
            public void onLinkClicked(HitLinkInfo info) {
                if (documentEventListener != null)
                    documentEventListener.onLinkClicked(info);
            }

            @Override
            public String getContentDescriptionForLink(HitLinkInfo info) {
                // Falls back to ReaderView's own description when no provider has been set.
                if (documentAccessibilityDataProvider != null) {
                    return documentAccessibilityDataProvider.getContentDescriptionForLink(info);
                } else {
                    return super.getContentDescriptionForLink(info);
                }
            }


            @Override
            public void onScaleOnPage(int page, String issue, boolean isLastScale, float scale) {
                LogInstrumentation.d("ReaderView ", "onScaleOnPage");
                if (documentEventListener != null)
                    documentEventListener.onScaleOnPage(page, issue, isLastScale, scale);
            }

            @Override
            public void onDoubleTapOnPage(int page, String issue, boolean isLastScale, float scale) {
                LogInstrumentation.d("ReaderView ", "onDoubleTapOnPage");
                if (documentEventListener != null)
                    documentEventListener.onDoubleTapOnPage(page, issue, isLastScale, scale);
            }
        };
        pagerAdapter = new PageAdapter(pageId, core, pageNumbers);
        mDocView.setAdapter(pagerAdapter);
        return mDocView;
    }

    public MuPDFCore getCore() {
        return core;
    }

    public ReaderView getDocView() {
        return mDocView;
    }

    public DocumentAccessibilityDataProvider getDocumentAccessibilityDataProvider() {
        return documentAccessibilityDataProvider;
    }

    public DocumentEventListener getDocumentEventListener() {
        return documentEventListener;
    }


    public void onDestroy() {
        if (mDocView != null) {
            // Every child is cast to PageView, so any other child type would throw
            // ClassCastException; bitmaps are released before the view reference is dropped.
            mDocView.applyToChildren(new ReaderView.ViewMapper() {
                @Override
                public void applyToView(View view) {
                    ((PageView) view).releaseBitmaps();
                }
            });
            mDocView = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter.onDestroy();
            pagerAdapter = null;
        }
        if (core != null) {
            core = null;
        }
        if (previewView != null) {
            previewView = null;
        }
    }


    public MuPDFCore openFile(String path) {
        System.out.println("Trying to open " + path);
        try {
            // Assigns the field as well as returning it, so a successful open sets core even
            // before the constructor's own assignment.
            return core = new MuPDFCore(path);
        } catch (Exception e) {
            TimberUtils.logExceptionWithMessage(e, " Exception for opening file : " + path + " With URL : " + issueUrl);
            return null;
        } catch (OutOfMemoryError e) {
            Exception exception = new Exception(e.getMessage());
            exception.setStackTrace(e.getStackTrace());
            TimberUtils.logExceptionWithMessage(exception, "OutOfMemoryError for opening file : " + path + " With URL : " + issueUrl);
            return null;
        }
    }

    public void relayoutDocument() {
        // Passes the current view index and gets back the index to display after the new layout;
        // this uses the field core, which onSizeChanged checks for null only through its captured
        // copy.
        int layoutPage = core.layout(mDocView.mCurrent, mLayoutW, mLayoutH, mLayoutEM);

        // Clear the history which will be invalid
        mDocView.mHistory.clear();

        // Refresh comes before setDisplayedViewIndex so the index is applied to the views of the
        // new layout.
        mDocView.refresh();
        mDocView.setDisplayedViewIndex(layoutPage);
    }


    /**
     * Receives the events the reader view forwards; every method is optional in effect, since the
     * container skips the call when no listener is set.
     */
    public interface DocumentEventListener {
        void onReadyToMoveToNextPage();

        void onReadyToMoveToPreviousPage();

        void onDocMotion();

        void onSingleTapOnDocArea();

        void onLinkClicked(HitLinkInfo info);

        void onScaleOnPage(int currentPage, String issueName, boolean isLastScale, float scale);

        void onDoubleTapOnPage(int currentPage, String issueName, boolean isLastScale, float scale);
    }

    /**
     * Supplies accessibility text for links; without one, the reader view's default description is
     * used.
     */
    public interface DocumentAccessibilityDataProvider {
        String getContentDescriptionForLink(HitLinkInfo hitLinkInfo);
    }

    public void setDocumentEventListener(DocumentEventListener documentEventListener) {
        this.documentEventListener = documentEventListener;
    }

    public void setPreviewView(View previewView) {
        this.previewView = previewView;
    }

    public void setDocumentAccessibilityDataProvider(DocumentAccessibilityDataProvider documentAccessibilityDataProvider) {
        this.documentAccessibilityDataProvider = documentAccessibilityDataProvider;
    }
}
