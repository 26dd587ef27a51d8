/*
 * Defines the ePaper cover screen view, which is driven by State values passed to changeState. It
 * reports download progress and status for each publication and date, and sends user actions back
 * through a Callback listener.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.cover

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.appbt.views.bnavigation.epaper.cover.enum_.DeleteActions
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.CoverData
import sg.com.selsadex.dalvovik.models.PublicationCover

interface CoverView {

    val bottomSheetState: Int

    fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    fun changeState(state: State)
    /**
     * Progress is keyed by publication and date strings, with the bytes done and the total bytes
     * passed as raw counts.
     */
    fun updateProgress(publication: String, date: String, currentByte: Long, totalByte: Long)
    fun updateCoverStatus(publication: String, date: String, status: Status)
    fun getDate(coverData: CoverData): String
    fun getDay(context: Context, coverData: CoverData): String
    fun setCoverViewListener(listener: Callback)

    fun showDeletePanel()

    fun showBottomSheet()

    fun dispose()

    /**
     * Each state is a new instance; only ShowError, DisplayCovers and DeleteModeState carry data.
     */
    sealed class State {
        class LoadedResource : State()
        class LoadingResource : State()
        class LoadingCovers : State()
        class ShowSubscribe : State()
        class ShowError(val ex: Throwable) : State()
        class DisplayCovers(val list: List<PublicationCover>) : State()
        // The flag is a var, so the state object can still change after it is passed.
        class DeleteModeState(var isInDeletableState: Boolean) : State()
    }

    interface Callback {
        fun launchDetailPage(data: CoverData)
        fun downloadCover(data: CoverData)
        fun deleteCover(data: CoverData)
        fun coverDeleteAction(deleteActions: DeleteActions)
        fun load()
        fun deleteAllCover()
    }
}
