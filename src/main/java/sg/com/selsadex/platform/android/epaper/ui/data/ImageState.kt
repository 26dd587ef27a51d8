package sg.com.selsadex.platform.android.epaper.ui.data

/**
 * Where loading a cover image stands; a failed cover can be tapped to load it again.
 */
enum class ImageState {
    DEFAULT,
    LOADING,
    SUCCESS,
    FAILED,
}
