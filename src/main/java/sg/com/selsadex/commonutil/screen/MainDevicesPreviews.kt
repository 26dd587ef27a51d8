/*
 * Combines the tablet and phone previews, leaving out the foldable ones that AllDevicesPreviews
 * adds.
 */
package sg.com.selsadex.commonutil.screen

@TabletPreviews
@PhonePreviews
annotation class MainDevicesPreviews
