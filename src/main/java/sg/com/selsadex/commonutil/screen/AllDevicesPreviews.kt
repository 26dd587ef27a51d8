/*
 * Combines the foldable, tablet and phone preview annotations into one annotation.
 */
package sg.com.selsadex.commonutil.screen

@FoldablePreviews
@TabletPreviews
@PhonePreviews
annotation class AllDevicesPreviews
