package sg.com.selsadex.app.model

import androidx.annotation.DrawableRes
import android.view.View
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.platform.android.commonutil.UiElementIdentifier
import sg.com.selsadex.platformdata.enums.UserType

/**
 * One row of the app's account settings list, as DefaultSettingItemGenerator builds it. The view
 * model copies the stored state into checked and progress, matching rows by id.
 */
data class SettingItem(
    val id: Int = 0,
    val title: String = "",
    val type: SettingsType = SettingsType.DEFAULT,
    val hasDivider: Int = View.GONE,
    val data: String = "",
    val uiElementIdentifier: UiElementIdentifier = UiElementIdentifier.EMPTY,
    val subStatus: SubStatus = SubStatus.LOGGED_OUT,
    @DrawableRes val imageId: Int = 0,
    val userType: UserType = UserType.LOGGED_OUT,
    val productName: String = "",
    val productId: String = "",
    val isToggleButton: Boolean = false,
    var checked: Boolean = false,
    var progress: Float = 0f,
) {
    enum class SubStatus {
        LOGGED_IN,
        LOGGED_OUT
    }
}
