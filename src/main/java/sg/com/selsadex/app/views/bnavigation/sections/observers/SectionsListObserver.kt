/*
 * Passes each observed section list unchanged to SectionsViewModel.setSectionList, so the view
 * model receives every emitted list.
 */
package sg.com.selsadex.app.views.bnavigation.sections.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel

class SectionsListObserver(private val viewModel: SectionsViewModel) :
    Observer<List<SectionItem>> {

    override fun onChanged(value: List<SectionItem>) {
        viewModel.setSectionList(value)
    }
}
