/*
 * Keeps two composable lambdas that serve as button content. Each shows a localised string
 * resource in the button2 text style. The RowScope receiver means they can only run inside a
 * Row-based slot.
 */
package sg.com.selsadex.app.views.details.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

object ComposableSingletonsArticlePaywallKt {
/**
 * stringResource resolves the text during composition, so the label follows the current locale and
 * configuration.
 */
internal var loginButtonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.detail_premium_login),
            style = AppTheme.typography.button2,
        )
    }
        get() {
            return field
        }

/**
 * This uses the same style as the login label, so the two buttons share typography.
 */
internal var subscribeButtonTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.detail_premium_subscribe),
            style = AppTheme.typography.button2,
        )
    }
        get() {
            return field
        }
}
