package callbacks3

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Error handler of the e-paper's background loads; [kind] names the load. 17: a thumbnail that could
 * not be decoded stays empty until its file arrives.
 */
class CallbackConsumer(private val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        if (kind == 17) Timber.w(error, "Thumbnail not loaded")
    }
}
