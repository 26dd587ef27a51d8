/*
 * Draws a single-line divider along the bottom edge of each card in a RecyclerView, skipping
 * horizontal, section title, section footer and stack cards. It draws in onDrawOver, so the line
 * is painted over the card's own content rather than in reserved space.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.views.HorizontalView
import sg.com.selsadex.android.card.views.SectionTitleCardView
import sg.com.selsadex.android.card.views.ZbSectionFooterCardView
import sg.com.selsadex.android.card.views.ZbStackCardView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.bnavigation.home.HomeRecyclerViewLineDividerImpl

class SectionFeedRecyclerViewBottomLineDivider(context: Context) : HomeRecyclerViewLineDividerImpl(context) {
    /**
     * This is null if the drawable cannot be resolved, and then no line is drawn.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.gambit_single_line_divider)
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the children currently attached are visited, so off-screen items get no divider
        // until they are laid out.
        for (child: View in parent.children) {

            if (
                child is HorizontalView ||
                child is SectionTitleCardView ||
                child is ZbSectionFooterCardView ||
                child is ZbStackCardView
            ) {
                continue
            }

            divider?.let { drawable: Drawable ->
                drawable.apply {
                    // The line sits inside the child's bottom edge with its own intrinsic height:
                    // a child whose bottom is 500 with a 2px drawable gets a line from 498 to 500.
                    setBounds(
                        /* left = */
                        child.left,
                        /* top = */
                        child.bottom - drawable.intrinsicHeight,
                        /* right = */
                        child.right,
                        /* bottom = */
                        child.bottom
                    )
                }
                    .draw(c)
            }
        }
    }
}
