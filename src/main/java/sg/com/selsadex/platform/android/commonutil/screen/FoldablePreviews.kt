package sg.com.selsadex.platform.android.commonutil.screen

/**
 * Previews for foldable devices
 */
annotation class FoldablePreviews
