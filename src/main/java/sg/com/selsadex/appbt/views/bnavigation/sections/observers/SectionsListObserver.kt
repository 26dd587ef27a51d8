/*
 * Bridges a LiveData stream of section lists into the view model, handing each non-null list to
 * setSectionList and dropping null emissions.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

class SectionsListObserver(private val viewModel: SectionsViewModel) : Observer<List<SectionItem>?>
{
    override fun onChanged(t: List<SectionItem>?)
    {
        if (t != null)
        {
            viewModel.setSectionList(t)
        }
    }
}
