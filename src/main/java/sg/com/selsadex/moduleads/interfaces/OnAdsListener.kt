/*
 * Ad load callback whose success result is the loaded AdManagerAdView.
 */
package sg.com.selsadex.moduleads.interfaces

import com.google.android.gms.ads.admanager.AdManagerAdView

interface OnAdsListener : BaseListener<AdManagerAdView>
