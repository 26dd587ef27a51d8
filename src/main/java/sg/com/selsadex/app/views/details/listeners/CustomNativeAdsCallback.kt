package sg.com.selsadex.app.views.details.listeners

import kotlin.math.roundToInt
import sg.com.selsadex.webviewads.NativeAdsCallback

interface CustomNativeAdsCallback : NativeAdsCallback {
    companion object {
        /**
         * Calculate the scale based on the dimensions of the original file and the size on the device
         *
         * @return ratio to scale the ad based on ad original width and height file along with the view size
         * */
        fun calculateScale(oHeight: Int, oWidth: Int, marginStart: Int, marginEnd: Int, containerWidth: Float): Float {
            // Portrait ads are scaled to fill the container width minus margins. For example,
            // width 300, container 1080 and margins 30+30 give 3.4. Other ads keep scale 1.
            return if (oHeight > oWidth) {
                (containerWidth - marginStart - marginEnd) / oWidth
            } else {
                1f
            }
        }

        /**
         * Generate view height based on device display properties
         *
         * @return height of the ad with applied scale, margins
         * */
        fun calculateHeight(oHeight: Int, marginTop: Int, marginBottom: Int, scale: Float, density: Float): Int {
            // Adds the margins and divides by density. For example, 600*1.5+20+20=940 at density 2
            // gives 470.
            return ((oHeight * scale + marginTop + marginBottom) / density).roundToInt()
        }
    }
}
