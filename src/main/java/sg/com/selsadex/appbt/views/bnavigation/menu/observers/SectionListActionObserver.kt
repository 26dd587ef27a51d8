/*
 * Maps section list actions from LiveData onto menu view states: loaded sections become
 * LoadSectionsSuccess and errors become Error, both passed to MenuView.changeState.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.observers

import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.views.bnavigation.menu.MenuView

class SectionListActionObserver(
    private val menuView: MenuView

) : Observer<MenuView.SectionListAction> {

    override fun onChanged(sectionListAction: MenuView.SectionListAction) {
        // Other actions, such as the ShowLoading that SectionsListObserver emits on subscribe,
        // reach the empty else branch and cause no state change.
        when (sectionListAction) {
            is MenuView.SectionListAction.LoadSections -> {
                menuView.changeState(
                    newState = MenuView.State.LoadSectionsSuccess(
                        sectionsData = sectionListAction.sections
                    )
                )
            }

            is MenuView.SectionListAction.ShowError -> {
                menuView.changeState(
                    newState = MenuView.State.Error(
                        exception = sectionListAction.ex
                    )
                )
            }
            else -> {}
        }
    }
}
