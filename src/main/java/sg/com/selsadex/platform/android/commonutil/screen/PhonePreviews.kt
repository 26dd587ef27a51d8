package sg.com.selsadex.platform.android.commonutil.screen

/**
 * Previews for phone devices
 */
annotation class PhonePreviews
