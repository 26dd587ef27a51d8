/*
 * Inflates one keyword row and fills it from a KeywordItem. render sets the title, the follow
 * button's selected state and the divider, and wires both clicks to a listener. The listener is
 * read at click time, so setListener takes effect whether it is called before or after render.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.isGone
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.views.details.keyword.KeywordItem
import sg.com.selsadex.appbt.views.details.keyword.KeywordType
import sg.com.selsadex.appbt.views.details.keyword.listener.KeywordItemListener

class KeywordCardView: KeywordCardBaseView {
    /**
     * Null until setListener is called; while it is null, taps do nothing.
     */
    private var itemListener: KeywordItemListener? = null

    /**
     * Defaults are applied only when the view is built from code; XML inflation goes through the
     * two-argument constructor and skips them.
     */
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(this.context, R.layout.keyword_item, this)
    }

    override fun render(data: KeywordItem) {
        titleView.text = data.name
        // Each render replaces the previous click handlers, so a recycled view reports the item it
        // now shows.
        titleView.setOnClickListener {
            itemListener?.onClickTitle(data)
        }
        btnKeyword.setOnClickListener {
            itemListener?.onClickIcon(data)
        }

        btnKeyword.isSelected = data.isFollowed

        // The divider shows only for a DEFAULT item that is not last. For example,
        // isLastItem=false with type DEFAULT keeps it visible, while any other type, or the last
        // item, hides it.
        bottomLine.isGone = (data.isLastItem || data.type != KeywordType.DEFAULT)
    }

    /**
     * Each access runs findViewById again on the inflated layout.
     */
    val titleView: GambitTextView
        get() = this.findViewById(R.id.txtTitle)

    val btnKeyword: AppCompatImageButton
        get() = this.findViewById(R.id.btnKeyword)

    private val bottomLine: View
        get() = this.findViewById(R.id.bottomLine)

    fun setListener(listener: KeywordItemListener?) {
        this.itemListener = listener
    }

}
