/*
 * Error callback that looks up a string resource by id and shows it through the cropper activity's
 * error message.
 */
package com.valtalia.enews.ncropper

import androidx.annotation.StringRes

internal class SharePageCropError(
    private val activity: NewCropperActivity,
    @StringRes private val errorStringId: Int
) : () -> Unit {
    override fun invoke() {
        val errorString = activity.resources.getString(errorStringId)
        activity.showErrorMessage(errorString)
    }
}
