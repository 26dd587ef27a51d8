/*
 * Defines three composable text lambdas, each reading a string resource and styling it from the
 * theme, for use as content slots elsewhere.
 */
package sg.com.selsadex.appbt.pushnotification.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

/**
 * The RowScope receiver lets this be passed as a button's content; copy swaps only the color and
 * leaves the shared button typography unchanged.
 */
val lambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.na), style = MaterialTheme.typography.button.copy(color = MaterialTheme.colors.onSecondary))
}

/**
 * Heading text, colored from AppTheme rather than MaterialTheme colors.
 */
val lambda2: @Composable () -> Unit = { Text(text = stringResource(R.string.onboarding_noti_title), style = MaterialTheme.typography.h3.copy(color = AppTheme.colors.textPrimary)) }

val lambda3: @Composable () -> Unit = { Text(text = stringResource(R.string.onboarding_noti_desc), style = MaterialTheme.typography.body1.copy(color = AppTheme.colors.textPrimary)) }
