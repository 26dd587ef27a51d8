package sg.com.selsadex.appbt.views.bnavigation.menu

import android.view.View
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.menu.listeners.OnSectionClickListener

/**
 * A tap on a row of the menu's sections list hands that row's section to the listener. The
 * adapter and holder are those of the row; kind 0 is the row itself.
 */
class SectionItemClickListener(
    private val kind: Int,
    private val section: SectionItem,
    private val adapter: MenuSectionsAdapter,
    private val holder: MenuSectionsAdapter.MenuSectionsViewHolder,
    private val listener: OnSectionClickListener,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onItemClicked(section)
    }
}
