/*
 * A PaperBoyException subtype for data that failed to decode, carrying only a message.
 */
package sg.com.selsadex.platform.android.epaper.repo

class DecodingException(message: String) : PaperBoyException(message)
