package sg.com.selsadex.app.views.bnavigation.epaper.downloaded

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.DownloadedPdfView.State
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.listeners.OnPdfDownloadedClickListener
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.model.DownloadedPdfData

/**
 * Compose based view listing the downloaded PDFs
 * @property composeView [ComposeView] that hosts the compose content
 * @property deleteClickListener callback built from the [OnPdfDownloadedClickListener]
 */
class DownloadedPdfViewImpl : DownloadedPdfView {

    private var composeView: ComposeView? = null
    /** The inflated view (null before inflate and after dispose). */
    internal val view: View? get() = composeView
    /**
     * Last state passed to changeState; EmptyPdf until the first call.
     */
    @JvmField internal var state: State = State.EmptyPdf
    internal var deleteClickListener: ((DownloadedPdfData) -> Unit)? = null

    /**
     * @param activity [AppCompatActivity]
     * @param savedInstanceState [Bundle]
     */
    override fun inflate(activity: AppCompatActivity, savedInstanceState: Bundle?): View? {
        // Starts with only the back page; the first non-error state replaces this whole content.
        composeView = ComposeView(activity).apply {
            setContent {
                DownloadedPdfScreen(state, onBackClick = {
                    // Going through the dispatcher lets registered back callbacks still run.
                    activity.onBackPressedDispatcher.onBackPressed()
                }, onDeleteClick = { data -> deleteClickListener?.invoke(data) })
            }
        }

        return composeView
    }

    /**
     * @param listener [OnPdfDownloadedClickListener]
     */
    override fun setAdapterClickListener(listener: OnPdfDownloadedClickListener) {
        // The position is the place in the rendered list (-1 when it is not shown).
        deleteClickListener = { data -> listener.onDelete((state as? State.RenderData)?.list?.indexOf(data) ?: -1, data) }
    }

    /**
     * @param state [State]
     */
    @SuppressLint("UnrememberedMutableState")
    override fun changeState(state: State) {
        this.state = state
        when (state) {
            is State.Error -> composeView?.context?.let {
                Toast.makeText(it, state.error.message, Toast.LENGTH_SHORT).show()
            }

            else -> {
                composeView?.setContent {
                    // deleteClickListener is read at click time, so a listener set later is used,
                    // and clicks do nothing after dispose.
                    DownloadedPdfScreen(this.state, { (composeView?.context as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed() }, { data ->
                        deleteClickListener?.invoke(data)
                    })
                }
            }
        }
    }

    override fun dispose() {
        // After this, changeState draws nothing and shows no toast.
        composeView = null
        deleteClickListener = null
    }

    /**
     * @param toolbar [Toolbar]
     * @param callback invoked from the toolbar
     */
    override fun setupToolbar(toolbar: Toolbar, callback: () -> Unit) {
        super.setupToolbar(toolbar, callback)
    }
}
