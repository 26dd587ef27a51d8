package sg.com.selsadex.platform.android.commonutil.screen

/**
 * Previews for tablet devices
 */
annotation class TabletPreviews
