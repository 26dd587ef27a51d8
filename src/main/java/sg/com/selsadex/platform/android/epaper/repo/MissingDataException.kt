/*
 * A PaperBoyException subtype for required data that is absent, carrying only a message.
 */
package sg.com.selsadex.platform.android.epaper.repo

class MissingDataException(message: String) : PaperBoyException(message)
