package sg.com.selsadex.appbt.utils.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

// Label of the "later" text button in the permission dialogs
val laterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.permission_later),
        modifier = Modifier.padding(
            vertical = AppTheme.dimens.padding_small
        ),
        style = MaterialTheme.typography.button.copy(color = AppTheme.colors.negativeButtonLabelColor)
    )
}
