/*
 * Declares drawing operations for feed dividers, each drawing onto the given canvas relative to
 * one item view.
 */
package sg.com.selsadex.app.views.bnavigation.home

import android.graphics.Canvas
import android.view.View

interface LineDivider {
    fun drawAdsTopDoubleDivider(view: View, canvas: Canvas)
    fun drawAdsGapTopDivider(view: View, canvas: Canvas)
    fun drawAdsBottomDoubleDivider(view: View, canvas: Canvas)
    fun drawTopDivider(view: View, canvas: Canvas)
    fun drawBottomDivider(view: View, canvas: Canvas)

}
