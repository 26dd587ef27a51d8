/*
 * The caller owns the bookmark state: the icon only reads data.isBookmark, and both click lambdas
 * go straight to the buttons, so the icon changes only when the caller recomposes with new
 * CardData. The default Unspecified tint applies no colour filter, so the drawables keep their own
 * colours.
 */
package sg.com.selsadex.android.card.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import sg.com.selsadex.android.card.R
import sg.com.selsadex.platformdata.models.cards.CardData

/** The card's bookmark button (filled when bookmarked, outlined otherwise) and share button, tinted alike. */
@Composable
fun BookmarkAndShareLayout(
    data: CardData,
    onBookmarkClick: () -> Unit,
    onShareClick: () -> Unit,
    tint: Color = Color.Unspecified,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBookmarkClick) {
            Icon(
                painterResource(if (data.isBookmark) R.drawable.gambit_ic_bookmark else R.drawable.gambit_ic_bookmark_border),
                contentDescription = "bookmark",
                tint = tint,
            )
        }
        IconButton(onClick = onShareClick) {
            Icon(painterResource(R.drawable.gambit_ic_share), contentDescription = "share", tint = tint)
        }
    }
}
