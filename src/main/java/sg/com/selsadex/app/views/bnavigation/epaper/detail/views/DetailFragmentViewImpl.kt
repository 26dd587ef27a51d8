/*
 * Drives the epaper detail screen's PDF view and its share pickers from state objects. inflate
 * must run first, because it creates the binding that every other method reads and wires the PDF
 * view and close button to the shared callback. changeState(DetailFragmentView.State) records the
 * state and updates highlights, scaling and the open PDF, and handleSingleTap reads that recorded
 * state so taps open the share dialog only in a share state. changeState(DetailShareView.State)
 * opens the phone, email or website picker, and dispose releases the pickers, the PDF view and the
 * error handler.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.databinding.FragmentEpaperDetailBinding
import sg.com.selsadex.appbt.utils.EpaperUtil
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailFragmentViewErrorHandler
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailShareView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnDetailFragmentViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.OnShareSelectedListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.EpaperShareDialogView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.ShareEmailSelectionView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.SharePhoneSelectionView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases.ShareWebsiteSelectionView
import sg.com.selsadex.app.views.bnavigation.epaper.detail.views.callbacks.DetailFragmentViewCallback
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.views.share.Box

class DetailFragmentViewImpl(private val errorHandler: DetailFragmentViewErrorHandler) :
    DetailFragmentView,
    DetailShareView {

    /**
     * Built with this view, it receives PDF view events and close-button clicks, and the listeners
     * given to the two setter methods at the bottom are handed to it.
     */
    private val callback = DetailFragmentViewCallback(this)

    /**
     * Assigned only in inflate, so calling any other method before inflate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEpaperDetailBinding
    private val shareDialogView: EpaperShareDialogView = EpaperShareDialogView()
    private val phoneSelectionView: SharePhoneSelectionView = SharePhoneSelectionView()
    private val emailSelectionView: ShareEmailSelectionView = ShareEmailSelectionView()
    private val websiteSelectionView: ShareWebsiteSelectionView = ShareWebsiteSelectionView()

    /**
     * Holds the last state passed to changeState; handleSingleTap uses it to decide whether a tap
     * may open the share dialog.
     */
    private var state: DetailFragmentView.State = DetailFragmentView.State.DefaultState()

    override fun changeState(state: DetailFragmentView.State) {
        this.state = state
        when(state) {
            is DetailFragmentView.State.LoadingState -> {
                // do nothing
            }
            is DetailFragmentView.State.LoadedState -> {
                // The share dialog gets the page data before the PDF opens, so a later share
                // refers to the page now shown.
                shareDialogView.currentPageData = state.pageData
                with(binding.pdfView) {
                    // The path is folderPath + "/" + filename, with a missing part taken as empty;
                    // a folderPath of "/x" with no filename gives "/x/".
                    openPdf(
                        "${state.pageData.pageData?.download?.folderPath ?: ""}/${state.pageData.pageData?.download?.filename ?: ""}",
                        state.pageData
                    )
                }
                // Runs right after openPdf is called, with the same page data.
                callback.pdfOpened(state.pageData)
            }
            is DetailFragmentView.State.ErrorState -> {
                val context = binding.root.context
                errorHandler.handle(context, state.exception)
            }
            is DetailFragmentView.State.ShareState -> {
                // Share mode highlights the regions, shrinks the PDF view to 90% and shows the
                // close button; DefaultState undoes all three.
                loadShareCoordinates(state.coordinates)
                with(binding) {
                    pdfView.animate().scaleX(0.9f).scaleY(0.9f).start()
                    shareCloseBtn.visibility = View.VISIBLE
                }
            }
            is DetailFragmentView.State.DefaultState -> {
                with(binding) {
                    pdfView.clearShareCoordinate()
                    // Redraws at once so the cleared highlights disappear.
                    pdfView.invalidate()
                    pdfView.animate().scaleX(1f).scaleY(1f).start()
                    shareCloseBtn.visibility = View.GONE
                }
            }
            is DetailFragmentView.State.DiplaySearchResultState -> {
                // Search results get the same highlights as share mode, but without the shrink or
                // the close button.
                loadShareCoordinates(state.coordinates)
            }
            is DetailFragmentView.State.ShareSearchResultsState -> {
                // Same zoom call that loadShareCoordinates ends with, followed by the 90% shrink
                // used for share mode.
                binding.pdfView.zoom(0f , 0f, 1f)
                binding.pdfView.animate().scaleX(0.9f).scaleY(0.9f).start()
            }
            is DetailFragmentView.State.StopShareSearchResultsState -> {
                binding.pdfView.animate().scaleX(1f).scaleY(1f).start()
            }
        }
    }

    override fun changeState(state: DetailShareView.State) {
        when (state) {
            is DetailShareView.State.PhoneCall -> {
                val context = binding.root.context
                phoneSelectionView.show(context, state.classifiedData, callback, true)
            }
            is DetailShareView.State.PhoneSms -> {
                val context = binding.root.context
                phoneSelectionView.show(context, state.classifiedData, callback, false)
            }
            is DetailShareView.State.Email -> {
                val context = binding.root.context
                emailSelectionView.show(context, state.classifiedData, callback)
            }
            is DetailShareView.State.Website -> {
                val context = binding.root.context
                websiteSelectionView.show(context, state.classifiedData, callback)
            }
        }
    }

    private fun loadShareCoordinates(coordinates: List<ClassifiedData>) {
        // The dialog's list is set to the very list being drawn, so what is highlighted matches
        // what the dialog works with.
        shareDialogView.setCurrentListClassifiedData(coordinates)
        with(binding.pdfView) {
            clearShareCoordinate()
            for (coordinate in coordinates) {
                // Converts each x, y, width and height to left, top, right, bottom; coordX 10 with
                // width 50 gives right 60. An empty list leaves no regions after the clear.
                addShareCoordinate(
                    coordinate.coordX,
                    coordinate.coordY,
                    (coordinate.coordX + coordinate.width),
                    (coordinate.coordY + coordinate.height)
                )
            }
            invalidate()
            zoom(0f , 0f, 1f)
        }
    }

    override fun displayInteractiveAds(list: List<InteractiveData>) {
        with(binding) {
            // Clearing first makes each call replace the previous set of GIFs instead of adding to
            // it.
            pdfView.clearGif()

            for (item in list) {
                // Same edge conversion as the share regions; x 5 with width 20 gives right 25.
                val box = Box(
                    item.x,
                    item.y,
                    item.x + item.width,
                    item.y + item.height
                )

                pdfView.addGif(
                    item.gifFile().absolutePath,
                    box.left,
                    box.top,
                    box.right,
                    box.bottom
                )
            }

            // Started once after all GIFs are added; it still runs when the list is empty.
            pdfView.playGif()
        }
    }

    override fun dispose() {
        shareDialogView.dispose()
        phoneSelectionView.dispose()
        emailSelectionView.dispose()
        websiteSelectionView.dispose()
        binding.pdfView.close()
        errorHandler.dispose()
    }

    fun doubleTap(x: Float, y: Float) = binding.pdfView.zoom(x, y)

    override fun handleSingleTap(x: Float, y: Float) {
        when(state) {
            is DetailFragmentView.State.ShareState, is DetailFragmentView.State.ShareSearchResultsState -> {
                // A tap outside every highlighted region finds nothing, and the method returns
                // without a dialog.
                val coordinate = binding.pdfView.findShareCoordinate(x, y) ?: return
                val root = binding.root.context
                // The tapped region and the cropped-PDF directory are passed so the dialog can
                // share that part of the page.
                shareDialogView.show(root, coordinate, EpaperUtil.getPdfCroppedDirectory(), callback)
            }
            else -> {}
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false, so the returned root is left for the caller to attach.
        binding = FragmentEpaperDetailBinding.inflate(inflater, container, false)
        with(binding) {
            with(pdfView) {
                setOnPdfViewListener(callback)
            }

            shareCloseBtn.setOnClickListener(callback)
        }

        return this.binding.root
    }

    /**
     * Delegates to the callback, which forwards the PDF view and close-button events it receives.
     */
    override fun setOnDetailFragmentCallback(listener: OnDetailFragmentViewListener) = callback.setOnDetailFragmentViewListener(listener)

    override fun setOnDetailShareCallback(listener: OnShareSelectedListener) = callback.setShareListener(listener)

}
