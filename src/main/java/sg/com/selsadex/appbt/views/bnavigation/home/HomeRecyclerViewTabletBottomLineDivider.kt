/*
 * Grid divider for the tablet home list, built from the single-line divider drawable. Overriding
 * drawHorizontal with an empty body suppresses whatever the parent would draw there for each
 * child.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.search.searchresult.GridLayoutDividerItemDecoration

open class HomeRecyclerViewTabletBottomLineDivider(context: Context) :
    GridLayoutDividerItemDecoration(
        ContextCompat.getDrawable(context, R.drawable.single_line_divider)) {
    override fun drawHorizontal(canvas: Canvas, child: View) {
        //no op
    }

}
