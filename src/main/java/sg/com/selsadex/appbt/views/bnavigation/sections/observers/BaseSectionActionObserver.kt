/*
 * Observes section actions from LiveData and turns each into work on the owning fragment. A feed
 * launch becomes a network Section handed to the subclass's startFragment hook, a bookmarks launch
 * navigates through the NavController, and a network error shows a short toast. Null values and
 * unlisted action types are ignored, so subclasses only decide how a feed is opened.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionAction
import sg.com.selsadex.app.views.bookmarks.BookmarksFragment
import sg.com.selsadex.platformdata.models.network.Section

abstract class BaseSectionActionObserver(private val fragment: BaseFragment) : Observer<SectionAction?>
{
    override fun onChanged(action: SectionAction?)
    {
        if (action == null)
        {
            // No need to handle anything.
            return
        }

        when (action)
        {
            is SectionAction.LaunchFeed ->
            {
                val section = action.data
                // Copies the item's fields into the network Section model the hook expects; name,
                // url and type are passed by name.
                val sectionItem = Section(section.code, section.level, section.feed, name = section.name, url = section.url, type = section.type)
                startFragment(sectionItem)
            }
            is SectionAction.LaunchBookmarks ->
            {
                // A null context means the fragment is detached, when findNavController can throw,
                // so navigation is skipped.
                if (fragment.context != null)
                {
                    BookmarksFragment.startFragment(fragment.findNavController())
                }
            }
            is SectionAction.ShowNetworkError ->
            {

                fragment.context?.let {
                    Toast.makeText(
                            it,
                            it.getString(R.string.network_disconnect_message),
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else ->
            {
            }
        }
    }

    protected abstract fun startFragment(section: Section)
}
