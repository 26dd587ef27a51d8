/*
 * Tablet ad card that moves its top and bottom guidelines according to the ad's position.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import androidx.constraintlayout.widget.Guideline
import sg.com.selsadex.android.card.R

class StAdsViewTablet(context: Context) : StAdsView(context) {

  val guideLineTop: Guideline
        get() = findViewById(R.id.guidelineTop)
  val guideLineBottom: Guideline
         get() = findViewById(R.id.guidelineBottom)

    fun updateLayout(adsPosition: Int){
       // Position 0 uses the zero-dp dimension at both edges. Every other position, negative ones
       // included, uses the ad margin dimensions. getDimension gives pixels as a float, and toInt
       // truncates the fraction.
       if (adsPosition == 0) {
            guideLineTop.setGuidelineBegin(context.resources.getDimension(R.dimen.gambit_dp0).toInt())
            guideLineBottom.setGuidelineEnd(context.resources.getDimension(R.dimen.gambit_dp0).toInt())
        } else {
            guideLineTop.setGuidelineBegin(context.resources.getDimension(R.dimen.gambit_ads_margin_top).toInt())
            guideLineBottom.setGuidelineEnd(context.resources.getDimension(R.dimen.gambit_ads_margin_bottom).toInt())
        }
    }
}
