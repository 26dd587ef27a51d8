package sg.com.selsadex.appbt.views.bnavigation.home

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.appbt.R

/**
 * The feed's line between cards: a single line over the bottom edge of each visible card.
 */
open class DefaultLineDivider(context: Context) : RecyclerView.ItemDecoration() {
    private val line = ContextCompat.getDrawable(context, R.drawable.single_line_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = line ?: return
        for (child in parent.children) {
            drawable.setBounds(child.left, child.bottom - drawable.intrinsicHeight, child.right, child.bottom)
            drawable.draw(c)
        }
    }
}
