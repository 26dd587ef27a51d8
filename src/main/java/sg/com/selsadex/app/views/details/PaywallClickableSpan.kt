/*
 * Text span that forwards clicks to an optional listener and drops the default underline.
 */
package sg.com.selsadex.app.views.details

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class PaywallClickableSpan : ClickableSpan() {

    /**
     * Null means clicks are ignored.
     */
    var listener: View.OnClickListener? = null

    override fun onClick(textView: View) {
        listener?.onClick(textView)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
