package sg.com.selsadex.platform.android.commonutil.screen

/**
 * Previews for several screen sizes
 */
annotation class AllSizesPreview
