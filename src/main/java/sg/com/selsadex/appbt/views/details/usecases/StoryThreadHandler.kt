/*
 * Fills the story-thread layout from DisplayViewProvider with the kicker first, then one view per
 * Package built by the inherited getStoryThreadView, and shows the layout when it has content.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.view.View
import sg.com.selsadex.appbt.model.Package
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.appbt.views.details.fragments.addKicker

class StoryThreadHandler(private val viewProvider: DisplayViewProvider) : BaseStoryThreadHandler(viewProvider) {

    fun inflateKickerAndStoryThread(articleKicker: String, list: List<Package>) {
        val storyThreadLayout = viewProvider.storyThreadLayout
        val context = storyThreadLayout?.context
        // Clearing first keeps repeated calls from stacking duplicate views; with no layout, every
        // step is skipped.
        storyThreadLayout?.removeAllViews()
        storyThreadLayout?.addKicker(articleKicker)
        list.forEach {
            storyThreadLayout?.addView(getStoryThreadView(context, it))
        }

        // Visibility is only ever set to VISIBLE here, so an empty kicker with an empty list
        // leaves the layout's current visibility unchanged.
        if (articleKicker.isNotEmpty() || list.isNotEmpty()) {
            storyThreadLayout?.visibility = View.VISIBLE
        }

    }
}
