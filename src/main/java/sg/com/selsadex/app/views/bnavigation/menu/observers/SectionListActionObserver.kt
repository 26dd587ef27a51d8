/*
 * Turns section-list actions from a LiveData into menu view states. Loaded sections become
 * LoadSectionsSuccess and errors become Error, while any other action, such as ShowLoading, leaves
 * the view unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.menu.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class SectionListActionObserver(private val rootView: MenuView) : Observer<MenuView.SectionListAction> {
    override fun onChanged(sectionListAction: MenuView.SectionListAction) {
        when (sectionListAction) {
            is MenuView.SectionListAction.LoadSections -> {
                rootView.changeState(MenuView.State.LoadSectionsSuccess(sectionListAction.sections))
            }
            is MenuView.SectionListAction.ShowError -> {
                rootView.changeState(MenuView.State.Error(sectionListAction.ex))
            }
            else -> {}
        }
    }
}
