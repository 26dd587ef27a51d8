package sg.com.selsadex.platform.android.epaper.error

/**
 * Where a PaperBoyError came from: the e-paper reader library (CCI), or not said.
 */
enum class ErrorSource {
    NOT_SET,
    CCI,
}
