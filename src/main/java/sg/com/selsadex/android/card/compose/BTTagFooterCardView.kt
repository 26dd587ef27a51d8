/*
 * Draws a full-width footer row holding the card title in upper case and an arrow icon, both
 * pushed to the right edge, and sends taps on the whole row to onRootClicked.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.platformdata.models.cards.CardData

@Composable
fun BTTagFooterCardView(
    data: CardData,
    textStyle: TextStyle,
    onRootClicked: () -> Unit
) {
    // fillMaxWidth together with Arrangement.End pins the text and icon to the right. Clickable
    // comes before padding, so the padding area is tappable too.
    Row(
        modifier = Modifier
            .clickable(onClick = onRootClicked)
            .fillMaxWidth()
            .padding(AppTheme.dimens.padding_medium),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() does not depend on the device locale, so the title looks the same
        // on every device.
        Text(
            text = data.title.uppercase(),
            style = textStyle
        )
        // The null contentDescription makes accessibility services skip the arrow, leaving only
        // the title to be read.
        Icon(
            painter = painterResource(id = R.drawable.gambit_ic_bt_arrow),
            contentDescription = null,
            modifier = Modifier.padding(start = AppTheme.dimens.padding_tiny)
        )
    }
}

@Composable
private fun DefaultPreview() {
    AppTheme {
    }
}
