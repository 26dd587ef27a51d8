package sg.com.selsadex.platform.android.epaper.data.common

/** The screen orientation the reader is shown in. */
enum class Orientation {
    PORTRAIT, LANDSCAPE
}
