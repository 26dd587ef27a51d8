/*
 * Holds a reusable composable lambda that draws the keyword-search close icon, using the localized
 * clear string as its screen-reader content description.
 */
package sg.com.selsadex.appbt.views.keywords.compose

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import sg.com.selsadex.appbt.R

@Suppress("ktlint:standard:property-naming")
val `lambda-1`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_close_keyword_search),
        contentDescription = stringResource(R.string.clear),
    )
}
