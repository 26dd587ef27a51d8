package sg.com.selsadex.platform.android.commonutil.androidlogger

import timber.log.Timber

/**
 * AndroidLogger that hands each line to Timber, under its tag when it has one.
 */
class TimberLogger(private val tag: String? = null) : AndroidLogger {
    private fun tree(): Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.Forest

    override fun withTag(tag: String): AndroidLogger = TimberLogger(tag)

    override fun debug(message: String) = tree().d(message)

    override fun info(message: String) = tree().i(message)

    override fun warn(message: String) = tree().w(message)

    override fun error(message: String) = tree().e(message)

    override fun error(throwable: Throwable, message: String) = tree().e(throwable, message)
}
