package sg.com.selsadex.app.base

import androidx.appcompat.widget.Toolbar
import sg.com.selsadex.app.AppResources

interface BaseView {
    /**
     * Sets a left-arrow navigation icon and invokes callback on every tap; calling it again
     * replaces the earlier listener.
     */
    fun setupToolbar(toolbar: Toolbar, callback: () -> Unit) {
        toolbar.setNavigationIcon(AppResources.drawable.ic_arrow_left)
        toolbar.setNavigationOnClickListener { callback() }
    }

    fun dispose()
}
