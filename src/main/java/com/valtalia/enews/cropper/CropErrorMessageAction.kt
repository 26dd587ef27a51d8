/*
 * Invocable action that resolves a string resource id and shows the text as the crop activity's
 * error.
 */
package com.valtalia.enews.cropper

internal class CropErrorMessageAction(
    private val activity: CropActivity,
    private val errorStringId: Int
) : () -> Unit {
    override fun invoke() {
        val message = activity.resources.getString(errorStringId)
        activity.showErrorMessage(message)
    }
}
