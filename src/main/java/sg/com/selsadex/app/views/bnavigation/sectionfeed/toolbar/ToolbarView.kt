/*
 * Base class for the section feed toolbars: inflate creates and holds the view binding, subclasses
 * fill it in setData, and dispose drops it.
 */
package sg.com.selsadex.app.views.bnavigation.sectionfeed.toolbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import sg.com.selsadex.app.databinding.ToolbarSectionfeedBinding
import sg.com.selsadex.app.model.ToolbarData

abstract class ToolbarView {

    private var sectionFeedBinding: ToolbarSectionfeedBinding? = null

    /**
     * This throws if read before inflate or after dispose, so setData and updateKeywordState must
     * be called only between those two.
     */
    val binding: ToolbarSectionfeedBinding get() = sectionFeedBinding!!
    var toolbarListener: OnToolbarListener? = null

    abstract fun setData(data: ToolbarData)

    fun dispose() {
        sectionFeedBinding = null
    }
    fun setListener(listener: OnToolbarListener) {
        this.toolbarListener = listener
    }

    fun updateKeywordState(isFollow: Boolean) {
        binding.btnKeyword.isSelected = isFollow
    }

    open fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): View? {
        // attachToParent is false, so the caller must add the returned root to the parent itself.
        sectionFeedBinding = ToolbarSectionfeedBinding.inflate(inflater, parent, false)
        return sectionFeedBinding!!.root
    }
}
