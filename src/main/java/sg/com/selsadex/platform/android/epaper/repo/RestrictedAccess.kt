/*
 * A PaperBoyException subtype for restricted access, carrying only a message.
 */
package sg.com.selsadex.platform.android.epaper.repo

class RestrictedAccess(message: String) : PaperBoyException(message)
