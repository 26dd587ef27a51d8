/*
 * Packs the arguments of one of three deferred actions into a single Runnable so they can be run
 * later. Each constructor fixes target and stores its arguments in the untyped slots first to
 * fourth plus flag. run switches on target and casts each slot back to the type that constructor
 * put there. What a slot holds differs per constructor, so a changed constructor needs the
 * matching branch in run changed with it.
 */
package app.callbacks

import android.graphics.Bitmap
import com.valtalia.enews.activities.pageview.digital.span.PageBundle
import com.valtalia.enews.activities.pageview.digital.span.SpanFragment2
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.cyvinex.s2s.utils.HTTPClient
import com.cyvinex.s2s.utils.IHttpClientFullCallback
import java.io.File
import java.net.URL

/**
 * Runs one of several deferred actions; [target] selects which one.
 */
class DeferredDispatch : Runnable {
    /**
     * Set only by the constructors: 0 for the image-response constructor, 1 for the PDF
     * constructor, 2 for the URL constructor. run treats every value other than 0 and 1 like 2.
     */
    val target: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val flag: Boolean
    val fourth: Any?

    constructor(fragment: SpanFragment2, pageBundle: PageBundle?, pdfFile: File?, flag: Boolean, linksToBlink: ArrayList<Any>) {
        this.target = 1
        this.first = fragment
        this.second = pageBundle
        this.third = pdfFile
        this.flag = flag
        this.fourth = linksToBlink
    }

    /**
     * The bitmap goes into third and the callback into fourth, which is not the parameter order;
     * the target 0 branch of run reads them back from those slots.
     */
    constructor(request: ImageRequest?, error: Exception?, flag: Boolean, bitmap: Bitmap?, callback: ImageRequest.Callback?) {
        this.target = 0
        this.first = request
        this.second = error
        this.flag = flag
        this.third = bitmap
        this.fourth = callback
    }

    constructor(url: URL?, flag: Boolean, callback: IHttpClientFullCallback?, value: Int?, text: String?) {
        this.target = 2
        this.first = url
        this.flag = flag
        this.second = callback
        this.third = value
        this.fourth = text
    }

    override fun run() {
        when (this.target) {
            0 -> {
                val request = this.first as ImageRequest
                // The request must be non-null here and so must the callback in fourth, since both
                // casts are non-null; error and bitmap may be null.
                val response = ImageResponse(request, this.second as Exception?, this.flag, this.third as Bitmap?)
                (this.fourth as ImageRequest.Callback).onCompleted(response)
            }
            // Forwards the stored arguments to loadPdfFileInView with false fixed as its fourth
            // argument. The bundle and file must be non-null by now because these casts do not
            // allow null.
            1 -> {
                (this.first as SpanFragment2).loadPdfFileInView(
                    this.second as PageBundle,
                    this.third as File,
                    this.flag,
                    false,
                    this.fourth as ArrayList<Any>
                )
            }
            else -> {
                // Reached for target 2. All casts here are nullable, so nulls stored by the URL
                // constructor reach HTTPClient.c unchanged.
                HTTPClient.c(
                    this.first as URL?,
                    this.flag,
                    this.second as IHttpClientFullCallback?,
                    this.third as Int?,
                    this.fourth as String?
                )
            }
        }
    }
}
