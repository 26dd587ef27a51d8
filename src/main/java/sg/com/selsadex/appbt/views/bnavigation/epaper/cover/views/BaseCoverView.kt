/*
 * Builds the e-paper cover screen from a layout and redraws it as state and download events
 * arrive. The screen has a bottom-sheet drawer, a list of past covers and click targets for the
 * main cover. One CoverViewCallback wraps the fragment and is shared with the main-cover listener,
 * the drawer adapter, the bottom-sheet listener and the error handler, so UI events flow back
 * through it to the CoverView.Callback that is set. inflate must run first, because most methods
 * look views up through rootView and do nothing while it is null; dispose clears those references
 * again. Status and progress for the latest cover's date go to the big control button, and other
 * dates go to the drawer adapter.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.UnknownHostException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.domains.NonSubscriberException
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.usecase.ProgressDialogUseCase
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverDrawerAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverControlActionsListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverViewCallback
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.MainCoverListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.views.MainEpaperControlButton
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData

/**
 * The errorHandler receives the shared callback in inflate and is released in dispose.
 */
abstract class BaseCoverView(fragment: Fragment, private val errorHandler: CoverErrorHandler) : CoverView, KoinComponent {
    private val coverViewCallback: CoverViewCallback = CoverViewCallback(fragment)
    private val mainCoverListener = MainCoverListener(coverViewCallback)

    /**
     * Non-null only between inflate and dispose, and view lookups go through it.
     */
    private var rootView: View? = null
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Public and nullable; it is created in inflate, cleared in dispose, and also acts as the
     * click listener for the close, clear-all and done buttons.
     */
    var coverControlActionsListener: CoverControlActionsListener? = null

    /**
     * The cover in the main slot, set only when a DisplayCovers state carries a latest cover. Its
     * date decides where status and progress updates are routed, and while it is null an
     * UnknownHostException shows the no-connection view.
     */
    private var currentCover: CoverData? = null
    /**
     * Last delete-mode flag, passed to the adapter on each row status update so rows keep their
     * removable state.
     */
    private var inDeletableState: Boolean = false

    /**
     * Resolved lazily through Koin on first use.
     */
    private val progressDialogUseCase: ProgressDialogUseCase by inject()

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_cover, container, false)

        val callback = coverViewCallback

        rootView?.let {
            // The drawer view must carry a BottomSheetBehavior in the layout, otherwise
            // BottomSheetBehavior.from throws.
            bottomSheetBehavior = BottomSheetBehavior.from<ViewGroup>(it.findViewById<ConstraintLayout>(R.id.drawerEpaperCover))

            coverControlActionsListener = CoverControlActionsListener(it, bottomSheetBehavior!!, callback)
            // Registering the listener as a bottom-sheet callback lets it react to the drawer's
            // state changes.
            bottomSheetBehavior?.addBottomSheetCallback(coverControlActionsListener!!)
        }

        rootView?.let {
            // A fresh adapter is created per inflate, and later state and progress handling casts
            // recyclerView.adapter to CoverDrawerAdapter, relying on this assignment.
            it.findViewById<RecyclerView>(R.id.recyclerView)?.let { view -> view.adapter = CoverDrawerAdapter(callback) }
        }

        rootView?.let {
            // The cover image, main control button and retry button go to mainCoverListener, while
            // the drawer's close, clear-all and done buttons go to coverControlActionsListener.
            it.findViewById<MainEpaperControlButton>(R.id.btnMainCoverEpaperControl).setOnClickListener(mainCoverListener)
            it.findViewById<AppCompatImageView>(R.id.imgCover).setOnClickListener(mainCoverListener)
            it.findViewById<AppCompatButton>(R.id.btn_try_again).setOnClickListener(mainCoverListener)
            it.findViewById<AppCompatImageButton>(R.id.btnClose).setOnClickListener(coverControlActionsListener)
            it.findViewById<AppCompatButton>(R.id.btnClearAllDownload).setOnClickListener(coverControlActionsListener)
            it.findViewById<AppCompatButton>(R.id.btnDone).setOnClickListener(coverControlActionsListener)
        }

        // Lets errors be reported through the same callback as user actions.
        errorHandler.setCoverViewCallback(callback)

        return rootView
    }

    override fun setCoverViewListener(listener: CoverView.Callback) {
        coverViewCallback.setCoverViewListener(listener)
    }

    override fun showBottomSheet() {
        coverControlActionsListener?.showBottomSheet()
    }

    override fun showDeletePanel() {
        coverControlActionsListener?.showDeletePanel()
    }

    /**
     * Reports collapsed when no behaviour exists, before inflate or after dispose.
     */
    override fun getBottomSheetState(): Int {
        return bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Each state maps to one branch, and a state matching none of them leaves the screen
     * untouched.
     */
    override fun changeState(state: CoverView.State) {
        if (state is CoverView.State.LoadedResource) {
            if (rootView != null) {
                // The progress dialog is only dismissed while the view exists.
                progressDialogUseCase.dispose()
            }
        } else if (state is CoverView.State.LoadingResource) {
            rootView?.let { progressDialogUseCase.showLoading(it.context) }
        } else if (state is CoverView.State.LoadingCovers) {
            rootView?.let { it.findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE }
        } else if (state is CoverView.State.DisplayCovers) {
            // Only the first list element is read; an empty list changes nothing, so the spinner
            // stays as it was.
            state.list.takeIf { it.isNotEmpty() }?.let {
                rootView?.let { container ->

                    container.findViewById<View>(R.id.noInternetConnection).visibility = View.GONE

                    // If the first element has no latest cover, the previous main cover, spinner
                    // and date text stay in place, but the drawer below is still refreshed.
                    it[0].latestCover?.let { latestCover ->
                        currentCover = latestCover
                        mainCoverListener.coverData = latestCover
                        container.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        val imgCoverView = container.findViewById<AppCompatImageView>(R.id.imgCover)
                        val btnCoverControl = container.findViewById<MainEpaperControlButton>(R.id.btnMainCoverEpaperControl)

                        CoverUtil.displayMainCover(latestCover, imgCoverView, btnCoverControl)

                        container.findViewById<TextView>(R.id.txtDate).text  = getDate(latestCover)
                        container.findViewById<TextView>(R.id.txtDay).text  = getDay(container.context, latestCover)
                    }

                    // Only the covers of the first past-covers group fill the drawer; covers of
                    // any later group are not passed to the adapter here.
                    if (it[0].pastCovers.isNotEmpty()) {
                        container.findViewById<RecyclerView>(R.id.recyclerView)
                                .let { recyclerView -> (recyclerView.adapter as CoverDrawerAdapter).setAll(it[0].pastCovers[0].covers) }
                    }
                }
            }
        } else if (state is CoverView.State.ShowError) {
            handleError(state.ex)
        } else if (state is CoverView.State.DeleteModeState) {
            // Stored even without a view, so later status updates apply the right delete mode.
            inDeletableState = state.isInDeletableState
            rootView?.let {
                it.findViewById<RecyclerView>(R.id.recyclerView)
                        .let { recyclerView -> (recyclerView.adapter as CoverDrawerAdapter).updateRemovableStatus(inDeletableState) }
            }
        } else if (state is CoverView.State.ShowSubscribe) {
            // The subscription prompt goes through the error path by wrapping it in a
            // NonSubscriberException.
            handleError(NonSubscriberException())
        }
    }

    /**
     * The publication argument plays no part in routing, which uses only the date. If the date
     * equals currentCover's date, the main slot is redrawn and the method returns; any other date
     * goes to the drawer adapter with the stored delete-mode flag.
     */
    override fun updateCoverStatus(publication: String, date: String, status: Status) {

        val rootLayout = rootView ?: return

        currentCover?.let {
            if (it.date == date) {
                // Mutates the stored CoverData in place; it is the same object given to
                // mainCoverListener, so later taps on the main cover see the new status.
                it.download.status = status
                val imgCoverView = rootLayout.findViewById<AppCompatImageView>(R.id.imgCover)
                val btnCoverControl = rootLayout.findViewById<MainEpaperControlButton>(R.id.btnMainCoverEpaperControl)
                CoverUtil.displayMainCover(it, imgCoverView, btnCoverControl)
                rootLayout.findViewById<TextView>(R.id.txtDate).text = getDate(it)
                rootLayout.findViewById<TextView>(R.id.txtDay).text = getDay(rootLayout.context, it)

                return
            }
        }

        rootLayout.findViewById<RecyclerView>(R.id.recyclerView).let { recyclerView ->
            (recyclerView.adapter as CoverDrawerAdapter)
                    .updateStatus(date, status, inDeletableState)
        }
    }

    /**
     * Routed the same way as status updates. For example, 512 of 1024 bytes for the latest cover's
     * date updates only the main button, while the same numbers for an older date go to the
     * adapter row.
     */
    override fun updateProgress(publication: String, date: String, currentByte: Long, totalByte: Long) {
        val rootLayout = rootView ?: return

        currentCover?.let {
            if (it.date == date) {
                val btnCoverControl = rootLayout.findViewById<MainEpaperControlButton>(R.id.btnMainCoverEpaperControl)
                CoverUtil.updateCoverProgress(btnCoverControl, currentByte, totalByte)

                return
            }
        }

        rootLayout.findViewById<RecyclerView>(R.id.recyclerView).let { recyclerView ->
            (recyclerView.adapter as CoverDrawerAdapter).updateProgress(date, currentByte, totalByte)
        }
    }

    /**
     * Releases the error handler and progress dialog, then drops the view references so later
     * calls on this object find no view; currentCover and mainCoverListener are kept.
     */
    override fun dispose() {
        errorHandler.dispose()
        progressDialogUseCase.dispose()
        coverControlActionsListener = null
        bottomSheetBehavior = null
        rootView = null
    }

    override fun getDate(coverData: CoverData): String {
        return DateUtils.parseMainCoverDate(coverData.date)
    }

    override fun getDay(context: Context, coverData: CoverData): String {
        return DateUtils.parseMainCoverDay(context, coverData.date)
    }

    /**
     * The handler receives the error only while a view exists. The no-connection view appears only
     * for UnknownHostException when no latest cover has been shown yet, so an already loaded cover
     * stays visible offline.
     */
    private fun handleError(e: Throwable) {
        rootView?.let {
            val context = it.context
            errorHandler.handle(context, e)
            if (e is UnknownHostException && currentCover == null) {
                it.findViewById<View>(R.id.noInternetConnection).visibility = View.VISIBLE
            }
        }
    }
}
