/*
 * Renders one line of card text as "category • title", coloured with the card's text colour and
 * with the category in bold, and tints the whole view with the widget colour. Both colours are
 * applied only when Utils.isValidColor accepts them.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.utils.Utils
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.platformdata.models.cards.CardData

class ColoredTextView : BaseCardView {
    constructor(context: Context) : this(context, null) {
        applyDefaultLayoutParam()
        applyDefaultBackground()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.gambit_card_plain_text_colored, this)
    }

    val cardTextView: GambitTextView
        get() = findViewById(R.id.cardText)

    /**
     * When either part is blank, every " • " is stripped. For example, category "News" with a
     * blank title gives "News • ", which becomes "News". A blank category with title "Hi" gives "
     * • Hi", which becomes "Hi". In that second case the bold span runs from 0 to 0 and so covers
     * nothing.
     */
    override fun render(data: CardData) {
        val text = "${data.category} • ${data.title}"
        val spannableText = SpannableString.valueOf(
            if (data.category.isNotBlank() && data.title.isNotBlank()) text else text.replace(
                " • ",
                ""
            )
        )
        if (Utils.isValidColor(data.textColor)) {
            spannableText.setSpan(
                ForegroundColorSpan(Color.parseColor(data.textColor)),
                0,
                spannableText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            data.category.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // An invalid widget colour leaves whatever background the view already had.
        if (Utils.isValidColor(data.widgetColor)) setBackgroundColor(
            Color.parseColor(
                data.widgetColor
            )
        )
        cardTextView.text = spannableText
    }

}
