package sg.com.selsadex.dalvovik.views.share

import android.app.Dialog
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import sg.com.selsadex.dalvovik.models.ClassifiedData

/**
 * A view that handles the layout, inflation and rendering of a custom dialog for the `share epaper
 * snapshot` function. Only one state can be shown at any given time whilst this is shown.
 */
interface EpaperShareView {

    fun inflate(dialog: Dialog)

    /**
     * width and height come from the dialog's PageData.
     */
    fun createPreviewLayout(inflater: LayoutInflater, width: Float, height: Float): View

    fun populate(
        bitmap: Bitmap,
        primaryLogoId: Int,
        secondaryLogoId: Int,
        date: String
    )

    fun visibilitySecondaryLogo(secondaryLogoId: Int)

    fun changeState(state: State)

    fun populateButtons(
        callback: EpaperShareDialog.OnShareCallback,
        list: List<ShareButton>,
        classifiedData: ClassifiedData
    )

    /**
     * To release references or subscribe/unsubscribe from events
     */
    fun dispose()

    /**
     * State goes Loading on subscribe, then Loaded with the saved image path or Error with its
     * cause, one at a time.
     */
    sealed class State {
        object Loading : State()
        class Loaded(val imagePath: String) : State()
        class Error(val ex: Throwable) : State()
    }
}
