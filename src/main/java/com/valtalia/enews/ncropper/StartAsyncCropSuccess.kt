/*
 * Success callback for an asynchronous crop: shows the resulting bitmap in a centered full-size
 * view, removes the crop rectangle and reader, switches the menu to the result state and sends a
 * crop-complete event.
 */
package com.valtalia.enews.ncropper

import android.graphics.Bitmap
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valtalia.enews.events.CCIEventActionEnum

internal class StartAsyncCropSuccess(private val activity: NewCropperActivity) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // The view is added first because the cast to FrameLayout.LayoutParams below reads the
        // params the container holds after adding.
        activity.container.addView(
            activity.displayResultView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        (activity.displayResultView.layoutParams as FrameLayout.LayoutParams).gravity =
            Gravity.CENTER

        activity.displayResultView.setImageBitmap(bitmap)

        // Removing both leaves the result image as the only crop content in the container.
        activity.container.removeView(activity.cropperRectangle)
        activity.container.removeView(activity.readerView)

        // Share shows only when shareEnabled, and reset is the one other action kept visible.
        activity.shareMenuItem?.isVisible = activity.shareEnabled
        activity.resetMenuItem?.isVisible = true
        activity.cropMenuItem?.isVisible = false
        activity.resetSelectionMenuItem?.isVisible = false
        activity.closeMenuItem?.isVisible = false

        activity.sendEvent(CCIEventActionEnum.CCIEventActionEmbedKitCropComplete)
    }
}
