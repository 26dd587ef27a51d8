package sg.com.selsadex.android.card.views

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView

/**
 * The ZB edition's stack card: a title, the stacked articles of one card laid out as StackCardView does, and a
 * footer (text and arrow) that leads to more.
 */
open class ZbStackCardView(context: Context) : StackCardView(context) {

    override fun initialize() {
        View.inflate(context, R.layout.gambit_container_vertical_zb, this)

        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = CustomDividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(dividerItemDecoration.context, R.drawable.single_line_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    val title: GambitTextView
        get() = findViewById(R.id.txtTitle)

    val footer: GambitTextView
        get() = findViewById(R.id.txtFooter)

    val footerArrow: GambitImageView
        get() = findViewById(R.id.arrowRight)

    val footerLayout: ConstraintLayout
        get() = findViewById(R.id.layoutFooter)
}
