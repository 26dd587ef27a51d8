/*
 * A PaperBoyException subtype for network failures. errorCode is nullable, so a failure may carry
 * no code.
 */
package sg.com.selsadex.platform.android.epaper.repo

class NetworkException(message: String, val errorCode: Int?) : PaperBoyException(message)
