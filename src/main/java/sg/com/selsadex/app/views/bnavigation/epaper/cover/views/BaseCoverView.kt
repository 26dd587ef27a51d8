/*
 * Builds and drives the e-paper cover screen. inflate creates the binding and wires the
 * bottom-sheet drawer, click listeners and error handler around one shared CoverViewCallback, so
 * it must run before any other call that touches binding. changeState sends each CoverView.State
 * to a private handler that shows the latest cover, fills the drawer with past covers, or toggles
 * the spinner, error view or delete mode. Download status and progress go to the main cover when
 * its date matches, and otherwise to the drawer adapter. dispose releases the dialog and error
 * handler and drops the bottom-sheet references.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover.views

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.UnknownHostException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.FragmentCoverBinding
import sg.com.selsadex.app.domains.NonSubscriberException
import sg.com.selsadex.app.views.bnavigation.epaper.cover.CoverView
import sg.com.selsadex.app.views.bnavigation.epaper.cover.usecase.ProgressDialogUseCase
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.adapters.CoverDrawerAdapter
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverControlActionsListener
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.CoverViewCallback
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.views.listeners.MainCoverListener
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.PublicationCover
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.parseToDate
import sg.com.selsadex.platform.android.commonutil.datetime.reformatDate

@StabilityInferred(parameters = 0)
abstract class BaseCoverView(
  fragment: Fragment,
  private val errorHandler: CoverErrorHandler
) : CoverView, KoinComponent {
  /**
   * Holds the cover shown on the main panel. It stays null until DisplayCovers gets a latestCover,
   * and showError uses that null to decide whether to show the no-connection view.
   */
  protected var coverData: CoverData? = null
  var coverControlActionsListener: CoverControlActionsListener? = null

  /**
   * This single instance is shared by the main listener, the drawer adapter, the control listener
   * and the error handler, so setCoverViewListener reaches all of them at once.
   */
  private val coverViewCallback = CoverViewCallback(fragment)
  private val mainCoverListener = MainCoverListener(coverViewCallback)

  protected lateinit var binding: FragmentCoverBinding
  /**
   * Remembers the last delete-mode flag so later drawer status updates keep the delete-mode look.
   */
  private var inDeletableState: Boolean = false
  private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
  /**
   * Resolved from Koin lazily, on first use.
   */
  private val progressDialogUseCase by inject<ProgressDialogUseCase>()

  override fun inflate(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentCoverBinding.inflate(inflater, container, false)
    bottomSheetBehavior = BottomSheetBehavior.from(binding.drawerEpaperCover.bottomSheetCover)
    // The behavior assigned just above is passed non-null here. The same listener is also
    // registered as the sheet callback and as the click handler for the header buttons.
    coverControlActionsListener =
      CoverControlActionsListener(binding.drawerEpaperCover.coverHeader, bottomSheetBehavior!!, coverViewCallback)
    bottomSheetBehavior?.addBottomSheetCallback(coverControlActionsListener!!)
    binding.drawerEpaperCover.recyclerView.adapter = CoverDrawerAdapter(coverViewCallback)
    binding.contentEpaperCover.btnMainCoverEpaperControl.setOnClickListener(mainCoverListener)
    binding.contentEpaperCover.imgCover.setOnClickListener(mainCoverListener)
    binding.noInternetConnection.btnTryAgain.setOnClickListener(mainCoverListener)
    binding.drawerEpaperCover.coverHeader.btnClose.setOnClickListener(coverControlActionsListener)
    binding.drawerEpaperCover.coverHeader.btnClearAllDownload.setOnClickListener(coverControlActionsListener)
    binding.drawerEpaperCover.coverHeader.btnDone.setOnClickListener(coverControlActionsListener)
    errorHandler.setCoverViewCallback(coverViewCallback)
    return binding.root
  }

  override fun setCoverViewListener(listener: CoverView.Callback) {
    coverViewCallback.setCoverViewListener(listener)
  }

  /**
   * States not listed here fall through to the empty branch and are ignored.
   */
  override fun changeState(state: CoverView.State) {
    when (state) {
      is CoverView.State.LoadedResource -> LoadedResourceWithBlackTheme()
      is CoverView.State.LoadingResource -> LoadingResourceWithBlackTheme()
      is CoverView.State.LoadingCovers -> LoadingCovers()
      is CoverView.State.DisplayCovers -> DisplayCovers(state.list)
      is CoverView.State.ShowError -> showError(state.ex)
      is CoverView.State.ShowSubscribe -> ShowSubscribe()
      is CoverView.State.DeleteModeState -> DeleteModeState(state.isInDeletableState)
      else -> {}
    }
  }

  /**
   * Before inflate and after dispose there is no behavior, so this reports STATE_COLLAPSED.
   */
  override fun getBottomSheetState(): Int = bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_COLLAPSED

  override fun showBottomSheet() {
    coverControlActionsListener?.showBottomSheet()
  }

  override fun showDeletePanel() {
    coverControlActionsListener?.showDeletePanel()
  }

  /**
   * The main cover is redrawn only when its date equals date. The drawer adapter is always told,
   * with the current delete-mode flag.
   */
  override fun updateCoverStatus(publication: String, date: String, status: Status) {
    coverData?.let { coverData ->
      if (coverData.date == date) {
        coverData.download.status = status
        CoverUtil.displayMainCover(coverData, binding.contentEpaperCover.imgCover, binding.contentEpaperCover.btnMainCoverEpaperControl)
        binding.contentEpaperCover.txtDate.text = getDate(coverData)
        binding.contentEpaperCover.txtDay.text = getDay(binding.root.context, coverData)
      }
    }

    val drawerAdapter = binding.drawerEpaperCover.recyclerView.adapter as CoverDrawerAdapter
    drawerAdapter.updateStatus(date, status, inDeletableState)
  }

  /**
   * Progress goes to either the main cover or the drawer, never both. For example, 512 of 1024
   * bytes for the main cover's date updates only the main button.
   */
  override fun updateProgress(publication: String, date: String, currentByte: Long, totalByte: Long) {
    var updatedProgress = false

    coverData?.let { coverData ->
      if (coverData.date == date) {
        CoverUtil.updateCoverProgress(binding.contentEpaperCover.btnMainCoverEpaperControl, currentByte, totalByte)
        updatedProgress = true
      }
    }

    if (!updatedProgress) {
      val drawerAdapter = binding.drawerEpaperCover.recyclerView.adapter as CoverDrawerAdapter
      drawerAdapter.updateProgress(date, currentByte, totalByte)
    }
  }

  /**
   * Afterwards showBottomSheet and showDeletePanel do nothing, because the listener reference is
   * null.
   */
  override fun dispose() {
    errorHandler.dispose()
    progressDialogUseCase.dispose()
    coverControlActionsListener = null
    bottomSheetBehavior = null
  }

  /**
   * Only the first PublicationCover is used. An empty list changes nothing and leaves a visible
   * spinner showing. With a null latestCover the main panel is left as is, but the drawer can
   * still be filled from the first pastCovers group.
   */
  protected fun DisplayCovers(coverList: List<PublicationCover>) {
    if (coverList.isNotEmpty()) {
      binding.noInternetConnection.root.visibility = View.GONE
      coverList[0].latestCover?.let {
        coverData = it
        mainCoverListener.setCoverData(it)
        binding.contentEpaperCover.progressBar.visibility = View.GONE
        CoverUtil.displayMainCover(it, binding.contentEpaperCover.imgCover, binding.contentEpaperCover.btnMainCoverEpaperControl)
        binding.contentEpaperCover.txtDate.text = getDate(it)
        binding.contentEpaperCover.txtDay.text = getDay(binding.root.context, it)
      }

      if (coverList[0].pastCovers.isNotEmpty()) {
        val drawerAdapter = binding.drawerEpaperCover.recyclerView.adapter as CoverDrawerAdapter
        drawerAdapter.setAll(coverList[0].pastCovers[0].covers)
      }
    }
  }

  /**
   * Converts the stored YearMonthDay string into the EPaperMainCover pattern. Subclasses can
   * override this.
   */
  open fun getDate(coverData: CoverData): String {
    return coverData.date.reformatDate(
      FormatPattern.YearMonthDay,
      FormatPattern.EPaperMainCover
    )
  }

  open fun getDay(context: Context, coverData: CoverData): String {
    // A date that fails to parse falls back to 0L. isToday never matches that value, so the label
    // becomes epaper_latest.
    val coverDateInLong = coverData.date.parseToDate(FormatPattern.YearMonthDay)?.time ?: 0L
    return context.getString(
      if (DateUtils.isToday(coverDateInLong)) R.string.epaper_today else R.string.epaper_latest
    )
  }

  private fun showError(e: Throwable) {
    // The handler receives every error, whatever its type.
    errorHandler.handle(binding.root.context, e)

    // The full-screen offline view appears only when nothing has been shown yet, so an already
    // displayed cover stays visible.
    if (e is UnknownHostException && coverData == null) {
      binding.noInternetConnection.root.visibility = View.VISIBLE
    }
  }

  private fun LoadingResourceWithBlackTheme() {
    progressDialogUseCase.showLoading(binding.root.context)
  }

  /**
   * The loaded state hides the loading dialog by disposing it.
   */
  private fun LoadedResourceWithBlackTheme() {
    progressDialogUseCase.dispose()
  }

  private fun LoadingCovers() {
    binding.contentEpaperCover.progressBar.visibility = View.VISIBLE
  }

  private fun ShowSubscribe() {
    // The subscribe prompt reuses the error path, so errorHandler decides what is shown for
    // NonSubscriberException.
    showError(NonSubscriberException())
  }

  private fun DeleteModeState(inDeleteableState: Boolean) {
    // The flag is stored before the adapter is updated, so later calls to updateCoverStatus pass
    // the same mode.
    inDeletableState = inDeleteableState
    val drawerAdapter = binding.drawerEpaperCover.recyclerView.adapter as CoverDrawerAdapter
    drawerAdapter.updateRemovableStatus(inDeleteableState)
  }
}
