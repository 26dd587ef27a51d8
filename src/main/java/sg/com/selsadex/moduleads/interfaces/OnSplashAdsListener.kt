/*
 * Ad load callback whose success result is an Int.
 */
package sg.com.selsadex.moduleads.interfaces

interface OnSplashAdsListener : BaseListener<Int>
