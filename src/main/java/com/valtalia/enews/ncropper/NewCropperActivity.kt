/*
 * Opens a PDF for cropping, lets the reader pick part of the shown page, and cuts that part out as
 * a bitmap. onCreate reads the launch intent's extras into the reader view and the selection
 * rectangle, then openDocument opens the file with MuPDFCore and stacks the reader and the
 * rectangle in the container. The menu drives the rest: crop renders the displayed page off the
 * main thread and stores the cut-out in result, and share sends that stored bitmap. Every reset
 * goes back through openDocument, which swaps the core and clears result; onDestroy releases the
 * last core.
 */
package com.valtalia.enews.ncropper

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.artifex.mupdf.viewer.MuPDFCore
import com.artifex.mupdf.viewer.PageAdapter
import com.artifex.mupdf.viewer.PageView
import com.artifex.mupdf.viewer.ReaderView
import com.valtalia.enews.cropper.CropActivity
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.features.internal.InternalSdkApiAnnotation
import com.valtalia.enews.protocol.internal.IssueManager
import com.valtalia.enews.util.AnalyticsHelper
import com.valtalia.enews.util.ShareImageUtil
import com.valtalia.lib.enews.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cropper that [CropFeatureImpl] launches: the PDF of `input_file_path` in a reader view under a
 * selection rectangle styled by the crop config's extras. Crop cuts the selection out of the shown
 * page and shows it; share sends that image; reset starts over, reset selection puts the rectangle back.
 */
@OptIn(InternalSdkApiAnnotation::class)
class NewCropperActivity : AppCompatActivity() {

    /**
     * Created in onCreate before openDocument runs, and reused across every reset.
     */
    lateinit var readerView: ReaderView
    lateinit var container: CropContainerView
    lateinit var cropperRectangle: NewCropperOverlayDragRectView
    lateinit var displayResultView: ImageView
    /**
     * The menu items stay null until onCreateOptionsMenu runs, and again if the menu lacks them.
     */
    var shareMenuItem: MenuItem? = null
    var resetMenuItem: MenuItem? = null
    var cropMenuItem: MenuItem? = null
    var resetSelectionMenuItem: MenuItem? = null
    var closeMenuItem: MenuItem? = null
    /**
     * True when the launcher sets no EXTRA_ALLOW_SHARE.
     */
    var shareEnabled = true
    /**
     * The open document. openDocument replaces it and releases the previous one, and it is null
     * when opening failed, which makes crop return at once.
     */
    private var core: MuPDFCore? = null
    /**
     * The last cut-out. share sends only this, and openDocument clears it, so nothing is shared
     * after a reset until the next crop.
     */
    private var result: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shareEnabled = intent.getBooleanExtra(CropFeatureImpl.EXTRA_ALLOW_SHARE, true)
        container = CropContainerView(this)
        displayResultView = ImageView(this).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // Receives the parent content id and a maximum zoom that is 8 when the extra is missing.
        readerView = ReaderView(
            this, intent.getStringExtra(CropActivity.PARENT_CONTENT_ID_KEY), 0, false, true, false, false,
            intent.getFloatExtra(CropFeatureImpl.EXTRA_MAX_ZOOM, 8f)
        )
        // Each style extra falls back to the rectangle's current value, so its own defaults stay
        // when the launcher sets none.
        cropperRectangle = NewCropperOverlayDragRectView(this).apply {
            tag = "viewO"
            selectionStrokeColor = intent.getIntExtra(CropFeatureImpl.EXTRA_SELECTION_STROKE_COLOR, selectionStrokeColor)
            selectionOuterColor = intent.getIntExtra(CropFeatureImpl.EXTRA_SELECTION_OUTER_COLOR, selectionOuterColor)
            selectionStrokeWidth = intent.getIntExtra(CropFeatureImpl.EXTRA_SELECTION_STROKE_WIDTH, selectionStrokeWidth)
            initialSelectionMarginPercent =
                intent.getFloatExtra(CropFeatureImpl.EXTRA_INITIAL_MARGIN_PCT, initialSelectionMarginPercent)
            shouldDrawSelectionGridLines = intent.getBooleanExtra(CropFeatureImpl.EXTRA_DRAW_GRID_LINES, true)
            shouldDrawCornerResizingArrows = intent.getBooleanExtra(CropFeatureImpl.EXTRA_DRAW_CORNER_ARROWS, false)
        }
        // The container becomes the content view while still empty; openDocument adds the
        // children.
        setContentView(container)
        openDocument()
    }

    /** The reader shows the document's page, which the rectangle's container frames as "viewB". */
    private fun openDocument() {
        // Removes both children first, because a reset calls this again, and Android throws when a
        // view that already has a parent is added again.
        container.removeAllViews()
        result = null
        // With no selection, crop returns early until one is drawn again.
        cropperRectangle.currentSelectionRect = null
        // crop turns touch off; a reset is what turns it back on.
        cropperRectangle.enableTouch(true)
        val path = intent.getStringExtra("input_file_path")
        // A missing path and a failed open both end as null.
        val opened = try {
            path?.let { MuPDFCore(it) }
        } catch (e: Exception) {
            null
        }
        // The old core is released only after the new open has been tried; on failure core becomes
        // null, so no later crop uses the released one.
        core?.onDestroy()
        core = opened
        if (opened == null) {
            showError(R.string.crop_failed)
            return
        }
        // The adapter renders pages from the newly opened core.
        readerView.setAdapter(PageAdapter(intent.getStringExtra(CropActivity.PARENT_CONTENT_ID_KEY), opened, null))
        readerView.applyToChildren { it.tag = "viewB" }
        // The reader is added before the rectangle, so the rectangle comes later in child order
        // and sits over the page.
        container.addView(readerView)
        container.addView(cropperRectangle)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_menu, menu)
        cropMenuItem = menu.findItem(R.id.crop_image)
        resetSelectionMenuItem = menu.findItem(R.id.reset_selection_crop_image)
        closeMenuItem = menu.findItem(R.id.cancel_crop_image)
        // Share and reset start hidden. findItem may return null, hence the safe calls.
        shareMenuItem = menu.findItem(R.id.share_crop_image)?.apply { isVisible = false }
        resetMenuItem = menu.findItem(R.id.reset_crop_image)?.apply { isVisible = false }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.crop_image -> crop()
            R.id.share_crop_image -> share()
            // Reopens the document. invalidateOptionsMenu rebuilds the menu, so
            // onCreateOptionsMenu hides share and reset again.
            R.id.reset_crop_image -> {
                openDocument()
                invalidateOptionsMenu()
            }
            // Drops only the selection. The document and any stored result stay as they are.
            R.id.reset_selection_crop_image -> {
                cropperRectangle.currentSelectionRect = null
                container.requestLayout()
            }
            // Reports the back event before the activity finishes.
            R.id.cancel_crop_image -> {
                sendEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropBackButtonClick)
                finish()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true; only unknown ids reach super.
        return true
    }

    /** Renders the shown page at its size on screen and cuts out what the rectangle covers. */
    private fun crop() {
        // Nothing happens if the shown view is not a PageView, no selection exists, or no document
        // is open.
        val pageView = readerView.displayedView as? PageView
        val selection = cropperRectangle.currentSelectionRect
        val pdf = core
        if (pageView == null || selection == null || pdf == null) return
        // Freezes the selection while the page renders, so the cut-out matches what the user
        // framed.
        cropperRectangle.enableTouch(false)
        // The page number and the view bounds are read on the main thread, before the background
        // work starts.
        val page = pageView.page
        val left = pageView.left
        val top = pageView.top
        val width = pageView.width
        val height = pageView.height
        lifecycleScope.launch {
            try {
                val bitmap = withContext(Dispatchers.Default) {
                    // Renders the page at the view's on-screen size, so the selection, shifted by
                    // the view's left and top, gives pixel positions in this bitmap. Example: view
                    // left 40, top 100, size 600×800, selection (100,150)-(400,550) gives x 60, y
                    // 50 and a 300×400 cut-out.
                    val full = pdf.drawPage(page, width, height)
                    // Clamping keeps the start inside the bitmap. The end is clamped to at least
                    // one pixel past it and at most the bitmap edge, so a selection lying wholly
                    // off the page still yields a one-pixel-wide strip and never throws on size.
                    val x = (selection.left - left).coerceIn(0, width - 1)
                    val y = (selection.top - top).coerceIn(0, height - 1)
                    Bitmap.createBitmap(
                        full, x, y,
                        (selection.right - left).coerceIn(x + 1, width) - x,
                        (selection.bottom - top).coerceIn(y + 1, height) - y
                    )
                }
                // Runs back on the main thread, because lifecycleScope launches there; result is
                // set before the success handler runs.
                result = bitmap
                StartAsyncCropSuccess(this@NewCropperActivity).invoke(bitmap)
            } catch (e: Exception) {
                // Any failure in rendering or cutting goes to the error handler instead.
                StartAsyncCropError(this@NewCropperActivity).invoke(e)
            }
        }
    }

    private fun share() {
        // Without a finished crop, share does nothing and reports no event.
        val bitmap = result ?: return
        sendEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropShareButtonClick)
        // Saves the bitmap as a PNG and sends its URI, granting read access so the receiving app
        // can open it.
        ShareImageUtil.saveImage(this, bitmap, "cropped_page.png").onSuccess { uri ->
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }, null))
        }.onFailure {
            // Shows an error when the image could not be saved.
            SharePageCropError(this, R.string.epaper_share_image_error_message).invoke()
        }
    }

    /** Reported with the issue when the launcher named one, as the page view's events are. */
    fun sendEvent(action: CCIEventActionEnum) {
        // When the launcher sent no issue id, or the manager does not know it, the event is
        // reported without the issue, with an empty string and -1.
        val issue = intent.getStringExtra(CropActivity.ISSUE_ID_KEY)?.let { IssueManager.getInstance().get(it) }
        if (issue != null) {
            AnalyticsHelper.reportEvent(issue, CCIEventContextEnum.CCIEventContextEmbedKitPageView, action, this)
        } else {
            AnalyticsHelper.reportEvent(CCIEventContextEnum.CCIEventContextEmbedKitPageView, action, "", -1.0f, this)
        }
    }

    fun showErrorMessage(message: String) = showToast(message)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Resolves the string resource and shows it as a long toast.
     */
    fun showError(@StringRes message: Int) = showErrorMessage(getString(message))

    /**
     * Releases the document before the activity is torn down.
     */
    override fun onDestroy() {
        core?.onDestroy()
        super.onDestroy()
    }
}
