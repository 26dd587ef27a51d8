/*
 * Grid item decoration that uses the single_line_divider drawable, with its horizontal drawing
 * step disabled.
 */
package sg.com.selsadex.app.views.bnavigation.home

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.search.searchresult.GridLayoutDividerItemDecoration

open class HomeRecyclerViewTabletBottomLineDivider(context: Context) :
    GridLayoutDividerItemDecoration(
        ContextCompat.getDrawable(context, R.drawable.single_line_divider)
    ) {
    /**
     * Returning Unit makes this a no-op, so this step draws nothing for any child.
     */
    override fun drawHorizontal(canvas: Canvas, child: View) = Unit
}
