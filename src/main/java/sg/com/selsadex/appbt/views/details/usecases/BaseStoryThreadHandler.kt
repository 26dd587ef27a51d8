/*
 * Inflates one labelled row per package into the optional story thread layout, replacing any
 * earlier rows.
 */
package sg.com.selsadex.appbt.views.details.usecases

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Package
import sg.com.selsadex.appbt.views.details.fragments.DisplayViewProvider

abstract class BaseStoryThreadHandler(private val viewProvider: DisplayViewProvider) {

    @SuppressLint("InflateParams")
    fun getStoryThreadView(context: Context?, _package: Package): View {
        // The row is inflated without a parent, so the lint warning is suppressed above; the label
        // shows the package name.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_story_thread, null)
        view.findViewById<AppCompatTextView>(R.id.storyThreadLabel).text = _package.name
        return view
    }

    /**
     * Every access to storyThreadLayout is null-safe. Visibility is set inside the loop, so an
     * empty list clears the rows but leaves visibility unchanged.
     */
    fun inflateStoryThread(list: List<Package>) {
        viewProvider.storyThreadLayout?.removeAllViews()
        val context: Context? = viewProvider.storyThreadLayout?.context
        for (packageItem in list) {
            viewProvider.storyThreadLayout?.addView(getStoryThreadView(context, packageItem))
            viewProvider.storyThreadLayout?.isVisible = true
        }
    }
}
