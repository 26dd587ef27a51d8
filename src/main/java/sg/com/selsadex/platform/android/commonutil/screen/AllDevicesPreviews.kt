package sg.com.selsadex.platform.android.commonutil.screen

/**
 * All Preview settings for the following devices:
 * - [PhonePreviews]
 * - [LandscapePreviews]
 * - [TabletPreviews]
 * - [FoldablePreviews]
 * - [FoldedFlipPreviews]
 */
@PhonePreviews
@LandscapePreviews
@TabletPreviews
@FoldablePreviews
@FoldedFlipPreviews
annotation class AllDevicesPreviews
