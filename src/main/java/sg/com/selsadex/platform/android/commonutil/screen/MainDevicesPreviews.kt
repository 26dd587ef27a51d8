package sg.com.selsadex.platform.android.commonutil.screen

/**
 * All Preview settings for TabletPreviews and PhonePreviews devices
 */
@PhonePreviews
@TabletPreviews
annotation class MainDevicesPreviews
