/*
 * Clickable span that forwards taps to a settable listener and is drawn underlined.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.usecases

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class BaseProductListClickableSpan : ClickableSpan() {

    var listener: View.OnClickListener? = null

    override fun onClick(textView: View) {
        listener?.onClick(textView)
    }

    /**
     * Skips the super call, so only the underline is set and the paint's link colour is not
     * applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
    }
}
