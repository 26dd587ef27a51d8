/*
 * A PaperBoyException subtype for input/output failures, carrying only a message.
 */
package sg.com.selsadex.platform.android.epaper.repo

class InputOutputException(message: String) : PaperBoyException(message)
