/*
 * Reacts to each observed SectionAction by opening a feed, opening bookmarks or showing a
 * network-error toast for the given fragment. A LaunchFeed's item data is repacked into a Section
 * and handed to startFragment, and each subclass implements that method to choose the destination.
 * Bookmarks and the toast run only while the fragment has a Context, so they are skipped when it
 * is not attached.
 */
package sg.com.selsadex.app.views.bnavigation.sections.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import sg.com.selsadex.app.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionAction
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment
import sg.com.selsadex.platformdata.models.network.Section

abstract class BaseSectionActionObserver(
    private val fragment: BaseFragment
) : Observer<SectionAction> {

    override fun onChanged(value: SectionAction) {
        when (value) {
            is SectionAction.LaunchFeed -> {
                with(value.data) {
                    // Copies code, level and feed by position and the other fields by name into
                    // the new Section.
                    startFragment(Section(
                        code,
                        level,
                        feed,
                        name = name,
                        url = url,
                        type = type,
                    ))
                }
            }
            is SectionAction.LaunchBookmarks -> {
                fragment.context?.let {
                    BookmarksFragment.startFragment(fragment.findNavController())
                }
            }
            is SectionAction.ShowNetworkError -> {
                fragment.context?.apply {
                    Toast.makeText(
                        this,
                        getString(R.string.network_disconnect_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    abstract fun startFragment(section: Section)
}
