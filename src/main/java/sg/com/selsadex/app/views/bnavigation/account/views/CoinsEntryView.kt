/*
 * Draws the coins entry for the account screen: a clickable column that fills the height it is
 * given and centres a coins icon above a one-line label. A small badge image can be drawn pinned
 * to the icon's top-end corner, depending on isRedDotShown. Taps reach onClick through a
 * remembered wrapper lambda. The two previews render the entry once with each flag value.
 */
package sg.com.selsadex.app.views.bnavigation.account.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun CoinsEntryView(
    modifier: Modifier = Modifier,
    isRedDotShown : Boolean = true,
    onClick: () -> Unit = { }
) {
    // The wrapper is rebuilt only when a different onClick instance arrives, so clickable gets the
    // same lambda across recompositions until the caller's callback changes.
    val clickAction = remember(onClick) { { onClick() } }
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable(enabled = true, onClick = clickAction),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Wrapping height keeps this layout as tall as its content, so the Column centres the icon
        // and the label together as one group.
        ConstraintLayout(modifier = Modifier.wrapContentHeight()) {
            val (icon, redDot) = createRefs()
            Image(
                painterResource(R.drawable.ic_settings_coins_entry),
                contentDescription = stringResource(R.string.label_setting_coins_entry),
                modifier = Modifier.constrainAs(icon) {
                    // Linking all four sides to the parent centres the icon inside a layout that
                    // is sized around it.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
            )
            // Conditionally show red dot
            if(!isRedDotShown){
                // The badge is placed at the icon's top-end corner, then shifted 4dp toward the
                // end and 6dp up so it overhangs the corner; the offset moves only the drawing,
                // not the layout's measured size.
                Image(
                    painter = painterResource(R.drawable.ic_red_dot),
                    contentDescription = stringResource(R.string.label_setting_coins_entry),
                    modifier = Modifier
                        .constrainAs(redDot) {
                            top.linkTo(icon.top)          // Stick to top of icon
                            end.linkTo(icon.end)          // Stick to end of icon
                        }
                        .offset(x = 4.dp, y = -6.dp)
                )
            }
        }
        // Long translations are cut to one line with an ellipsis, so the entry's height stays
        // fixed.
        Text(
            text = stringResource(R.string.label_setting_coins_entry),
            color = AppTheme.colors.getTextSecondaryColor(),
            style = AppTheme.typography.label4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
@MainDevicesPreviews
@Composable
fun CoinsEntryViewPreview() {
    CoinsEntryView(
        isRedDotShown = true
    )
}
@MainDevicesPreviews
@Composable
fun CoinsEntryViewPreviewNoRedDot() {
    CoinsEntryView(
        isRedDotShown = false
    )
}
