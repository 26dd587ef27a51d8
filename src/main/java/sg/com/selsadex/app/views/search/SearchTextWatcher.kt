/*
 * Watches the search input text. It shows the cancel button only while the text is non-blank. When
 * the text is cleared, it asks the listener to clear autocomplete. Otherwise it debounces typing
 * into a single textSearched call, made one second after the last edit. Until setViewListener is
 * called, every listener call is a no-op through the safe calls.
 */
package sg.com.selsadex.app.views.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sg.com.selsadex.appbt.CoroutineContextProvider
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.search.listeners.OnViewListener

class SearchTextWatcher(private val rootView: View?) : TextWatcher {

    private var viewListener: OnViewListener? = null
    private var searchJob: Job? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        rootView?.let { root ->
            s?.let { text ->
                val visibility = if (text.isBlank()) View.GONE else View.VISIBLE
                // Blank counts whitespace, so "  " hides the button. That text is not empty,
                // though, so afterTextChanged still schedules a search for it.
                root.findViewById<AppCompatImageButton>(R.id.btnCancel).visibility = visibility
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let { text ->
            if (text.isEmpty()) {
                viewListener?.clearAutoComplete()
            } else {
                // Debounce: only the last input within one second triggers a search
                searchJob?.cancel()
                // Each launch uses a new scope on the IO context. The listener is therefore called
                // off the main thread.
                searchJob = CoroutineScope(
                    CoroutineContextProvider.getIO()
                ).launch {
                    delay(1000)
                    // The Editable is turned into a string only after the delay, so it reflects
                    // the text at that moment.
                    viewListener?.textSearched(text.toString())
                }
            }
        }
    }

    fun setState(state: SearchView.State) {
    }

    fun setState(state: sg.com.selsadex.appbt.views.search.SearchView.State) {
    }

    fun setViewListener(listener: OnViewListener) {
        this.viewListener = listener
    }
}
