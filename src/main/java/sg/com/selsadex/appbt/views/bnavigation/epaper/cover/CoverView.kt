package sg.com.selsadex.appbt.views.bnavigation.epaper.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.PublicationCover

/**
 * The [CoverView] is the abstract contract for the CoverFragment. It is responsible
 * for abstracting the view layer. After the fragment initializes its view inflation with
 * [inflate], a [CoverViewModel] can make calls to the side-effects (changing state & relaying
 * cover data) below.
 *
 * For the side-effects and communication between CoverFragment and the underlying [CoverViewModel]
 * the [Callback] interface is the contract for the UI events triggered.
 */
interface CoverView {
    /**
     * The cover state.
     */
    sealed class State {
        /**
         * States without fields are classes, not objects, so each instance is distinct and is
         * compared by identity.
         */
        class LoadingResource : State()
        class LoadedResource : State()
        class LoadingCovers : State()
        class DisplayCovers(val list: List<PublicationCover>) : State()
        class ShowError(val ex: Throwable) : State()
        class ShowSubscribe : State()
        /**
         * This is the only state with a mutable field, so holders can flip it after creation.
         */
        class DeleteModeState(var isInDeletableState: Boolean): State()
    }

    interface Callback {

        fun load()

        fun downloadCover(data: CoverData)

        /**
         * CoverViewListener implements this by cancelling the download for the cover's publication
         * and date.
         */
        fun deleteCover(data: CoverData)

        /**
         * CoverViewListener asks for confirmation first, in a dialog.
         */
        fun deleteAllCover()

        fun launchDetailPage(data: CoverData)

        fun coverDeleteAction(deleteActions: DeleteActions)

    }

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    fun dispose()

    fun changeState(state: State)

    fun getDay(context: Context, coverData: CoverData): String

    fun getDate(coverData: CoverData): String

    fun showBottomSheet()

    fun setCoverViewListener(listener: Callback)

    /**
     * Bytes so far and expected total for the cover, keyed by publication code and date.
     */
    fun updateProgress(publication: String, date: String, currentByte:Long, totalByte: Long)

    fun updateCoverStatus(publication: String, date: String, status: Status)

    fun getBottomSheetState(): Int

    fun showDeletePanel()
}
