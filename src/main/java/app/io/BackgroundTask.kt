/*
 * Runs one piece of background work per instance, chosen by kind: trimming a disk LRU cache,
 * running a loader task, running a query for a list or recycler adapter, taking the first reactive
 * result, replaying a Flowable or Observable, calling a lambda, or capturing a view as a Base64
 * JPEG. Only the payload and kind are stored, and each branch casts the payload to the type its
 * work needs, so a mismatched pair throws ClassCastException. The two adapter branches run the
 * query on the calling thread and post the result to the adapter's handler, while the loader
 * branch always posts its result, even on failure.
 */
package app.io

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.util.Base64
import android.view.View
import androidx.core.os.OperationCanceledException
import app.comparators2.PageJumpRunnable
import app.loader.LoaderTask
import com.bumptech.glide.disklrucache.DiskLruCache
import io.reactivex.Flowable
import io.reactivex.Observable
import io.requery.android.QueryAdapter
import io.requery.android.QueryRecyclerAdapter
import io.requery.reactivex.ReactiveResult
import io.requery.sql.ResultSetIterator
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class BackgroundTask(
    val payload: Any?,
    val kind: Int
) : Callable<Any?> {
    /**
     * The view is held weakly so a queued task does not keep it alive; kind 8 selects the snapshot
     * branch.
     */
    constructor(rootView: View) : this(WeakReference(rootView), 8)

    override fun call(): Any? {
        return when (kind) {
            0 -> {
                val cache = payload as DiskLruCache
                synchronized(cache) {
                    // A null journal writer means the cache is closed, so nothing is trimmed.
                    if (cache.journalWriter == null) return null
                    cache.trimToSize()
                    if (cache.journalRebuildRequired()) {
                        cache.rebuildJournal()
                        // The count is reset after a rebuild so journalRebuildRequired starts
                        // counting from the fresh journal.
                        cache.redundantOpCount = 0
                    }
                }
                null
            }
            1 -> {
                val loader = payload as LoaderTask
                loader.taskInvoked.set(true)
                var result: Any? = null
                try {
                    // Priority 10 is Android's background thread priority.
                    android.os.Process.setThreadPriority(10)
                    try {
                        result = loader.taskLoader.onLoadInBackground()
                    } catch (e: OperationCanceledException) {
                        // A cancellation is swallowed only if the cancelled flag was already set,
                        // leaving result null; otherwise it propagates.
                        if (!loader.cancelled.get()) {
                            throw e
                        }
                    }
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Any failure marks the loader cancelled before rethrowing, and the finally
                    // block still posts the result, which is null then.
                    loader.cancelled.set(true)
                    throw e
                } finally {
                    loader.postResult(result)
                }
                result
            }
            2 -> {
                val adapter = payload as QueryAdapter<*>
                val query = adapter.performQuery()
                adapter.handler.post(PageJumpRunnable(2, this, query))
                query
            }
            3 -> {
                val adapter = payload as QueryRecyclerAdapter<*, *>
                val query = adapter.performQuery()
                // The iterator is created here on the background thread and handed to the handler
                // with the query.
                val iterator = query.iterator() as ResultSetIterator<*>
                adapter.handler.post(PageJumpRunnable(3, this, iterator))
                query
            }
            4 -> {
                (payload as ReactiveResult<*>).firstOrNull()
            }
            5 -> {
                (payload as Flowable<*>).replay()
            }
            6 -> {
                (payload as Observable<*>).replay()
            }
            7 -> {
                (payload as () -> Any?).invoke()
            }
            else -> {
                // Kind 8 and any unlisted kind land here; a collected or unmeasured view yields an
                // empty string rather than a zero-size bitmap.
                val view = (payload as WeakReference<*>).get() as View?
                if (view == null || view.width == 0 || view.height == 0) {
                    ""
                } else {
                    val width = view.width
                    val height = view.height
                    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bmp)
                    view.draw(canvas)
                    val stream = ByteArrayOutputStream()
                    // RGB_565 drops alpha and quality 10 keeps the JPEG small at heavy loss; flag
                    // 2 below is Base64.NO_WRAP, giving one line with no line breaks.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                    Base64.encodeToString(stream.toByteArray(), 2)
                }
            }
        }
    }
}
