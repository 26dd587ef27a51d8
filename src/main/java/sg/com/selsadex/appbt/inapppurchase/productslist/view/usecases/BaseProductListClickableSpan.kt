/*
 * A ClickableSpan that passes clicks to a listener that can be swapped, and draws its text
 * underlined.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.usecases

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class BaseProductListClickableSpan: ClickableSpan() {

    /**
     * While this is null, clicks on the span do nothing.
     */
    var listener: View.OnClickListener? = null
    override fun onClick(textView: View) {
        listener?.onClick(textView)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
