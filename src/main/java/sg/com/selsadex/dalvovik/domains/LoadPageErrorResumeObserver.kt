/*
 * Error-resume function for an RxJava Observable of PublicationPaper lists, in the form
 * onErrorResumeNext takes. When the request fails, it rebuilds the papers from JSON held by the
 * listener, so the stream continues with that data instead of the error. The JSON is read as a
 * PdfBundle with Moshi and mapped through PaperResponseMapper for the stored publication and date;
 * the thumbnails then get the listener's thumbnail directory. If the JSON yields no bundle, the
 * original error is passed on.
 */
package sg.com.selsadex.dalvovik.domains

import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.functions.Function
import sg.com.selsadex.network.model.PdfBundle
import sg.com.selsadex.dalvovik.domains.listeners.OnApiErrorListener
import sg.com.selsadex.dalvovik.models.PublicationPaper

class LoadPageErrorResumeObserver(
    private val pageMapper: PaperResponseMapper,
    private val listener: OnApiErrorListener,
    private val publication: String,
    private val date: String
) : Function<Throwable, Observable<List<PublicationPaper>>> {

    override fun apply(throwable: Throwable): Observable<List<PublicationPaper>> {
        val moshi = Moshi.Builder().build()
        val bundleAdapter = moshi.adapter(PdfBundle::class.java)
        // fromJson returns null for a JSON null literal. Malformed JSON throws, and that exception
        // replaces the original error.
        val bundle = bundleAdapter.fromJson(listener.json)
        return if (bundle != null) {
            // Blocks until the mapper's database read finishes. If that Maybe completes empty,
            // blockingGet gives null and !! throws.
            val data = pageMapper.execute(listOf(bundle), publication, date).blockingGet()!!
            data.forEach { paper ->
                if (paper.publication == publication && paper.date == date) {
                    paper.listSection.forEach { section ->
                        section.listPdf.forEach { pdf ->
                            pdf.thumbnailData?.apply {
                                // Each existing thumbnail's download is pointed at the listener's
                                // directory under the thumbnail's own filename.
                                download.folderPath = listener.thumbnailDirectory
                                download.filename = filename
                            }
                        }
                    }
                }
            }
            Observable.just(data)
        } else {
            Observable.error(throwable)
        }
    }
}
