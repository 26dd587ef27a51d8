/*
 * Composable lambdas for the customised menu top bar: the back-arrow icon used for navigation and
 * a preview that stacks the bar in both states of its first parameter. The back icon draws its
 * description from a string resource so accessibility services can read it.
 */
package sg.com.selsadex.app.customisedmenu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * A 20dp arrow tinted with the theme's secondary icon colour.
 */
internal val `backIcon`: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.back),
        modifier = Modifier.size(20.dp),
        tint = AppTheme.colors.zaobao.iconSecondaryDefault
    )
}

/**
 * Two bars in one top-aligned column, first with false and then true, so both variants can be
 * compared together; their click handlers do nothing.
 */
internal val `topBarPreview`: @Composable () -> Unit = @Composable {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CustomisedMenuTopBar(
            false,
            onBackClick = {},
            onEditClick = {}
        )
        CustomisedMenuTopBar(
            true,
            onBackClick = {},
            onEditClick = {}
        )
    }
}
