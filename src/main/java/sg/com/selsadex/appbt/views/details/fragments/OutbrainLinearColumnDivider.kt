/*
 * Draws a divider along the bottom of every RecyclerView child after the children themselves are
 * drawn. Header cards get the header drawable and all other children get the single-line drawable.
 * Each drawable spans the child's width, is as tall as its own intrinsic height and ends at the
 * child's bottom, so it covers the child's lowest pixels rather than adding space.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.content.Context
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.details.outbrain.viewholder.OutbrainHeaderCardView

class OutbrainLinearColumnDivider(
    val context: Context
) : RecyclerView.ItemDecoration() {

    /**
     * getDrawable can return null for either drawable, and a null drawable is simply not drawn.
     */
    private val singleLineDivider = ContextCompat.getDrawable(context, R.drawable.single_line_divider)

    private val headerLineDivider = ContextCompat.getDrawable(context, R.drawable.header_line_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        for (child: View in parent.children) {
            if (child is OutbrainHeaderCardView) {
                headerLineDivider?.also {
                    it.setBounds(
                        child.left,
                        child.bottom - it.intrinsicHeight,
                        child.right,
                        child.bottom
                    )
                    it.draw(c)
                }
            } else {
                singleLineDivider?.also {
                    it.setBounds(
                        child.left,
                        child.bottom - it.intrinsicHeight,
                        child.right,
                        child.bottom
                    )
                    it.draw(c)
                }
            }
        }
    }
}
