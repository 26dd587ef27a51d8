/*
 * Holds a composable lambda that lays out one full-width row, centered both ways, with a localized
 * prompt to find more keywords followed by a search image, all styled from the app theme.
 */
package sg.com.selsadex.appbt.views.keywords.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.keywordPageLabelStyle

@Suppress("ktlint:standard:property-naming")
val `lambda-2`: @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label copies keywordPageLabelStyle but swaps in the theme's unfocused-label color,
        // so it matches the text field's unfocused label instead of the base style color.
        Text(
            text = stringResource(R.string.find_more_keywords),
            textAlign = TextAlign.Center,
            style = keywordPageLabelStyle.copy(color = AppTheme.colors.common.keywordSearchTextFieldUnfocusedLabelColor),
        )
        // Padding only on the start side puts a normal-sized gap between the text and the image,
        // and the wrap-content modifiers let the image take its own measured size.
        Image(
            painter = painterResource(R.drawable.ic_follow_search),
            contentDescription = stringResource(R.string.search),
            modifier = Modifier.padding(start = AppTheme.dimens.padding_normal).wrapContentHeight().wrapContentWidth(),
        )
    }
}
