/*
 * Draws one bulleted line of product description text: a small bullet image followed by the text,
 * in a full-width row with equal padding on the start and end sides.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews.productdescriptions.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so the full width and side padding added here
 * apply after whatever the caller set.
 */
@Composable
fun ProductDescriptionItem(
    description: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.dimen10,
                end = AppTheme.dimens.dimen10,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The bullet has its own top padding, separate from the text's, which sets its vertical
        // offset because both children are top-aligned. It has no content description, so
        // accessibility services treat it as decorative.
        Image(
            painter = painterResource(id = R.drawable.product_description_bullet),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    top = AppTheme.dimens.dimen10,
                    end = AppTheme.dimens.dimen6
                )
                .size(AppTheme.dimens.dimen8),
        )

        // The text takes the space left after the bullet. Its color comes from the app theme, laid
        // over the Material small body style.
        Text(
            text = description,
            modifier = Modifier.padding(
                top = AppTheme.dimens.dimen6,
            ),
            style = MaterialTheme.typography.bodySmall.copy(
                color = AppTheme.colors.iapProductItemDescription,
            )
        )
    }
}
