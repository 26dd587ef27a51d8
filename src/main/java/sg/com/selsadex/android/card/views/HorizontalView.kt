/*
 * A horizontally scrolling list container that inflates its layout into itself, then gives the
 * inner RecyclerView a horizontal LinearLayoutManager and a divider decoration. Callers fill the
 * title and footer views through the getters and supply the list contents with setAdapter.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.databinding.GambitContainerHorizontalBinding
import sg.com.selsadex.android.card.views.components.GambitImageView
import sg.com.selsadex.android.card.views.components.GambitTextView

class HorizontalView : BaseView {
    private val horizontalBinding: GambitContainerHorizontalBinding

    /**
     * Delegates down to the three-argument constructor, so the layout is inflated before
     * applyDefaultLayoutParam runs; views built from XML use the two-argument path and skip that
     * call.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // Passing true attaches the inflated layout to this view, so recyclerView below can be
        // used at once.
        horizontalBinding = GambitContainerHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // If the divider drawable cannot be resolved, setDrawable is skipped and the decoration is
        // still added.
        recyclerView.addItemDecoration(
            CustomDividerItemDecoration(
                context,
                RecyclerView.HORIZONTAL
            ).also { info ->
                ContextCompat.getDrawable(info.context, R.drawable.single_line_divider)?.let { drawable ->
                    info.setDrawable(drawable)
                }
            })
    }

    fun getTitle(): GambitTextView = horizontalBinding.txtTitle

    fun getFooter(): GambitTextView = horizontalBinding.txtFooter

    fun getFooterArrow(): GambitImageView = horizontalBinding.arrowRight

    fun getFooterLayout(): ConstraintLayout = horizontalBinding.layoutFooter

    /**
     * Read from the binding on each access rather than cached.
     */
    val recyclerView: RecyclerView
        get() = horizontalBinding.recyclerView

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
    }
}
