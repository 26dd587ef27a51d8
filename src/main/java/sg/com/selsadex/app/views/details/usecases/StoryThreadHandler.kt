/*
 * Rebuilds the story-thread section held by viewProvider. It clears storyThreadLayout, adds the
 * kicker, then inflates one item_story_thread row per package, labelled with the package name. The
 * layout is made visible only when there is a kicker or at least one package. It is never hidden
 * here, so an empty call leaves its earlier visibility.
 */
package sg.com.selsadex.app.views.details.usecases

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider
import sg.com.selsadex.appbt.views.details.fragments.addKicker
import sg.com.selsadex.platformdata.models.network.Package

@StabilityInferred(parameters = 0)
class StoryThreadHandler(private val viewProvider: DisplayViewProvider) {

    fun inflateKickerAndStoryThread(articleKicker: String, list: List<Package>) {
        // Every step reaches the layout through ?. or let, so a null storyThreadLayout turns the
        // whole method into a no-op.
        val context = viewProvider.storyThreadLayout?.context
        viewProvider.storyThreadLayout?.removeAllViews()
        viewProvider.storyThreadLayout?.addKicker(articleKicker)
        list.forEach { pkg ->
            viewProvider.storyThreadLayout?.let {
                // Inflating with a null parent gives the row no layout params of its own, so
                // addView falls back to the layout's defaults.
                val view = LayoutInflater.from(context).inflate(
                    AppResources.layout.item_story_thread,
                    null
                )
                view.findViewById<AppCompatTextView>(AppResources.id.storyThreadLabel).text =
                    pkg.name
                it.addView(view)
            }

        }
        if(articleKicker.isNotEmpty() || list.isNotEmpty())
            viewProvider.storyThreadLayout?.visibility = View.VISIBLE
    }
}
