package sg.com.selsadex.platform.android.commonutil.screen

/**
 * Previews for landscape layouts
 */
annotation class LandscapePreviews
