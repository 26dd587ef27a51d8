package sg.com.selsadex.appbt.views.bnavigation.account.viewholders

import android.view.View
import androidx.navigation.findNavController
import sg.com.selsadex.appbt.R

// kind 1 is the home pager's hamburger button: it opens the section list tab.
internal class FontSheetCancelClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> v.findNavController().navigate(R.id.navigation_sections)
        }
    }
}
