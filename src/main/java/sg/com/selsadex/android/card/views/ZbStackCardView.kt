package sg.com.selsadex.android.card.views

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView

/**
 * The ZB edition's stack card: a title, the stacked articles of one card laid out as StackCardView does, and a
 * footer (text and arrow) that leads to more.
 */
open class ZbStackCardView(context: Context) : StackCardView(context) {

    override fun containerLayout(): Int = R.layout.gambit_container_vertical_zb

    val title: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val footer: GambitTextView
        get() = findViewById(R.id.txtFooter)

    val footerArrow: GambitImageView
        get() = findViewById(R.id.arrowRight)

    val footerLayout: ConstraintLayout
        get() = findViewById(R.id.layoutFooter)
}
