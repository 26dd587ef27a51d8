/*
 * Compose wrappers that place the permission content composables inside a shared Card frame. Both
 * functions apply the same width cap, corner radius and elevation from AppTheme.dimens. They pass
 * their text, optional icon and click callbacks straight through to the matching content
 * composable, which draws everything inside the card.
 */
package sg.com.selsadex.app.utils.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import sg.com.selsadex.theme.AppTheme

@Composable
fun PermissionConfirmationDialog(
    title: String,
    message: String,
    @DrawableRes iconResourceId: Int?,
    onConfirm: () -> Unit,
) {
    // Width may shrink to fit the content but never exceeds permissionDialogMaxWidth.
    Card(
        modifier = Modifier.widthIn(min = 0.dp, max = AppTheme.dimens.permissionDialogMaxWidth),
        shape = RoundedCornerShape(
            AppTheme.dimens.dimen10
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimens.dimen8
        ),
    ) {
        PermissionConfirmationContent(
            iconResourceId,
            title,
            message,
            onConfirm,
        )
    }
}

@Composable
fun PermissionDeniedDialog(
    title: String,
    message: String,
    @DrawableRes iconResourceId: Int?,
    onClickOpenSetting: () -> Unit,
    onClickLater: () -> Unit,
) {
    Card(
        modifier = Modifier.widthIn(min = 0.dp, max = AppTheme.dimens.permissionDialogMaxWidth),
        shape = RoundedCornerShape(
            AppTheme.dimens.dimen10
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = AppTheme.dimens.dimen8
        ),
    ) {
        // Arguments are positional, so this order, with onClickLater before onClickOpenSetting,
        // must match the parameter order of PermissionDeniedContent.
        PermissionDeniedContent(
            title,
            message,
            iconResourceId,
            onClickLater,
            onClickOpenSetting,
        )
    }
}
