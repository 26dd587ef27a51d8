/*
 * Abstract BaseView subclass for keyword rows that draw themselves from a KeywordItem via render.
 */
package sg.com.selsadex.appbt.views.details.keyword.viewholder

import android.content.Context
import android.util.AttributeSet
import sg.com.selsadex.android.card.views.BaseView
import sg.com.selsadex.appbt.views.details.keyword.KeywordItem

abstract class KeywordCardBaseView: BaseView {

    abstract fun render(data: KeywordItem)

    /**
     * Only the three-argument constructor is declared, so every subclass must chain to it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
