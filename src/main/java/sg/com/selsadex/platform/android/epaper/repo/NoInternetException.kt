/*
 * A PaperBoyException subtype for a missing internet connection, carrying only a message.
 */
package sg.com.selsadex.platform.android.epaper.repo

class NoInternetException(message: String) : PaperBoyException(message)
