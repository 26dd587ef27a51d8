/*
 * Turns each tick of a Long stream into a postInvalidate call on the PdfView, so the view redraws,
 * and disposes itself when the stream completes or fails.
 */
package sg.com.selsadex.dalvovik.views.pdf.gif

import io.reactivex.observers.ResourceObserver
import sg.com.selsadex.dalvovik.views.pdf.PdfView

class AnimatorObserver(val view: PdfView): ResourceObserver<Long>() {
    override fun onNext(ms: Long) {
        view.postInvalidate()
    }
    override fun onComplete() {
        this.dispose()
    }
    override fun onError(exp: Throwable) {
        this.dispose()
    }
}
