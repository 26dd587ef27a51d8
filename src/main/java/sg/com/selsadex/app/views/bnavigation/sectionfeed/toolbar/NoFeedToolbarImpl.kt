/*
 * A toolbar with no view: inflate returns null without creating the binding, and setData does
 * nothing, so reading binding on it would throw.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.model.ToolbarData

class NoFeedToolbarImpl : ToolbarView() {

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View? {
        return null
    }

    override fun setData(data: ToolbarData) {
    }
}
