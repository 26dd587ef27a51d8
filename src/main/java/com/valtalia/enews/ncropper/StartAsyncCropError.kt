/*
 * Crop failure callback: re-enables touch on the crop rectangle, then toasts the throwable's
 * message, or shows the generic crop-failed error if the message is null or blank.
 */
package com.valtalia.enews.ncropper

import com.valtalia.lib.enews.R

internal class StartAsyncCropError(private val activity: NewCropperActivity) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        activity.cropperRectangle.enableTouch(true)

        throwable.localizedMessage?.takeIf { it.isNotBlank() }?.also {
            activity.showToast(it)
        } ?: run {
            activity.showError(R.string.crop_failed)
        }
    }
}
