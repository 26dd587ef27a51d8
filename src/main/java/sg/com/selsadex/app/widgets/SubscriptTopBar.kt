/*
 * Draws a flat top app bar with a back arrow and a centered title followed by a smaller subscript.
 * The bar is placed inside SphAppBar, which gets the caller's modifier.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.theme.toolBarTitle
import sg.com.selsadex.theme.AppTheme

/**
 * The caller owns all text and the back action. The title is taken as passed unless isTitleAllCaps
 * is exactly true.
 */
@Composable
fun SubscriptTopBar(
    title: String,
    subscript: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    isTitleAllCaps: Boolean? = false
) {

    SphAppBar(modifier = modifier) {
        // Elevation is zero and the background uses the common surface color. The title row's 50
        // dp end padding moves the centered title and subscript pair left of the true center.
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 50.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (isTitleAllCaps == true) {
                            // isTitleAllCaps is nullable. Null and false both keep the title as
                            // passed. Kotlin's uppercase() ignores the device locale.
                            title.uppercase()
                        } else {
                            title
                        },
                        modifier = Modifier.padding(end = 4.dp),
                        textAlign = TextAlign.Center,
                        style = toolBarTitle
                    )
                    // The top padding of padding_normal pushes the subscript below the title's
                    // line. It stays beside the title, not under it.
                    Text(
                        text = subscript,
                        modifier = Modifier.padding(top = AppTheme.dimens.padding_normal),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            color = AppTheme.colors.common.subscriptTopBarText
                        )
                    )
                }
            },
            navigationIcon = {
                IconButton(onClick = { onBackClick() }) {
                    // The fixed "Back" label is what screen readers announce. A tap runs
                    // onBackClick.
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
                }
            },
            backgroundColor = AppTheme.colors.common.surface,
            contentColor = AppTheme.colors.common.subscriptTopBarContent,
            elevation = 0.dp
        )
    }
}
