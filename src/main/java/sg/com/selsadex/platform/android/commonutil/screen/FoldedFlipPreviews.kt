package sg.com.selsadex.platform.android.commonutil.screen

/**
 * Previews for folded flip devices
 */
annotation class FoldedFlipPreviews
