/*
 * Renders one product description line as a small bullet image followed by caption text, placed
 * side by side in a full-width row. The caller's modifier is applied first, and the full width and
 * side padding are chained after it.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.viewholders.itemviews.productdescriptions.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

@Composable
fun ProductDescriptionItem(description: String, modifier: Modifier = Modifier) {
  // The start and end padding of dimen10 keep the bullet and text inset from the row's edges, and
  // the children are centered vertically within the row.
  Row(
      modifier
          .fillMaxWidth()
          .padding(
              start = AppTheme.dimens.dimen10,
              end = AppTheme.dimens.dimen10,
          ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null contentDescription marks the bullet as decorative for accessibility services; its
    // dimen10 top padding differs from the text's dimen6.
    Image(
        painter = painterResource(id = R.drawable.product_description_bullet),
        contentDescription = null,
        modifier =
            Modifier.padding(
                    top = AppTheme.dimens.dimen10,
                    end = AppTheme.dimens.dimen6,
                )
                .size(AppTheme.dimens.dimen8),
    )
    // The theme's caption style is copied with only its color replaced, so its other text
    // properties stay as the theme defines them.
    Text(
        modifier = Modifier.padding(top = AppTheme.dimens.dimen6),
        text = description,
        style =
            MaterialTheme.typography.caption.copy(
                color = AppTheme.colors.iapProductItemDescription,
            ),
    )
  }
}
