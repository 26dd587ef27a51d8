package sg.com.selsadex.app.views.brightcove

/**
 * Which way up the device is held, from the orientation sensor's angle; UNDEFINED before a
 * reading or between the ranges, OTHERS for an angle that fits no range.
 */
enum class OrientationMode {
    UNDEFINED,
    PORTRAIT,
    LANDSCAPE,
    REVERSE_PORTRAIT,
    REVERSE_LANDSCAPE,
    OTHERS,
}
