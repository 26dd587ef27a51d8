/*
 * Contract for drawing divider lines for a list child view onto a canvas, with top, bottom and
 * ad-specific variants.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.graphics.Canvas
import android.view.View

interface LineDivider {

    fun drawTopDivider(childView: View, canvas: Canvas)

    fun drawBottomDivider(childView: View, canvas: Canvas)

    fun drawAdsTopDoubleDivider(childView: View, canvas: Canvas)

    fun drawAdsBottomDoubleDivider(childView: View, canvas: Canvas)

    fun drawAdsGapTopDivider(childView: View, canvas: Canvas)
}
