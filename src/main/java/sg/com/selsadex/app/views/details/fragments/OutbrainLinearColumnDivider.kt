/*
 * Draws a divider along the bottom edge of each visible child of an Outbrain RecyclerView after
 * the children themselves are drawn. Header cards get a header-specific drawable, and every other
 * child gets a plain single line.
 */
package sg.com.selsadex.app.views.details.fragments

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.details.outbrain.viewholder.OutbrainHeaderCardView

/**
 * Adds divider to the outbrain recyclerview linear column based on the item type
 */
class OutbrainLinearColumnDivider(
    val context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * Both drawables are loaded once at construction; if either is null, the matching children
     * simply get no divider.
     */
    private val singleLineDivider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.single_line_divider)
    private val headerLineDivider: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.header_line_divider)


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        for (child in parent.children) {
            when (child) {
                is OutbrainHeaderCardView -> {
                    headerLineDivider?.let {
                        // The bounds span the child's full width and end at its bottom, so a 2 px
                        // drawable on a child whose bottom is 300 covers 298 to 300.
                        it.setBounds(child.left, child.bottom - it.intrinsicHeight, child.right, child.bottom)
                        it.draw(c)
                    }
                }
                else -> {
                    singleLineDivider?.let {
                        it.setBounds(child.left, child.bottom -  it.intrinsicHeight, child.right, child.bottom)
                        it.draw(c)
                    }
                }
            }
        }
    }

}
