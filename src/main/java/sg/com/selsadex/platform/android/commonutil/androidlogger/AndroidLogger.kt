package sg.com.selsadex.platform.android.commonutil.androidlogger

/**
 * The logger that the platform modules write to; withTag gives a logger whose lines carry the tag.
 */
interface AndroidLogger {
    fun withTag(tag: String): AndroidLogger

    fun debug(message: String)

    fun info(message: String)

    fun warn(message: String)

    fun error(message: String)

    fun error(throwable: Throwable, message: String)

    fun error(message: String, throwable: Throwable) = error(throwable, message)
}
