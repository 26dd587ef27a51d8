/*
 * Defines what the downloaded PDF screen's view must do: build its root view, accept a click
 * listener, and switch between the list, empty and error states it draws.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import sg.com.selsadex.app.base.BaseView
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.OnPdfDownloadedClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

interface DownloadedPdfView : BaseView {
    /**
     * Closed set of screen states, matched exhaustively by the screen content.
     */
    sealed class State {
        class RenderData(val list: List<DownloadedPdfData>) : State()
        object EmptyPdf : State()
        class Error(val error: Throwable) : State()
    }

    /**
     * The activity passes the returned root to setContentView, so this must run before the other
     * calls.
     */
    fun inflate(activity: AppCompatActivity, savedInstanceState: Bundle?): View?
    fun setAdapterClickListener(listener: OnPdfDownloadedClickListener)
    /**
     * Replaces the current state, which decides what the screen draws next.
     */
    fun changeState(state: State)
}
