package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.navigation.fragment.findNavController
import sg.com.selsadex.appbt.views.bnavigation.home.ViewPagerHomeViewImpl
import sg.com.selsadex.appbt.views.reorderablemenu.ReorderableMenuFragment

// kind 1 is the home pager's hamburger button: it opens the reorderable section menu, whose
// choice the home fragment takes back as its "load_menu" result.
internal class FontSheetCancelClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> ReorderableMenuFragment.startFragment((owner as ViewPagerHomeViewImpl).fragment3.findNavController())
        }
    }
}
