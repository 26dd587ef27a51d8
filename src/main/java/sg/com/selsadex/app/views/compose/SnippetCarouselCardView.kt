/*
 * Builds a vertical card with an optional image on top, a title clipped with an ellipsis, and a
 * right-aligned row of share and bookmark icon buttons, all inside the app theme. The preview
 * composable gives the card an empty image URL and filler text so the layout can be checked on
 * several device sizes. The card keeps no state of its own: clicks go out through the two lambdas,
 * and the bookmark icon's checked state is read from isBookmarked on each recomposition.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import sg.com.selsadex.android.card.R
import sg.com.selsadex.composescreen.component.DefaultComponentsImpl
import sg.com.selsadex.composescreen.component.model.ColorStates
import sg.com.selsadex.composescreen.component.model.IconStates
import sg.com.selsadex.composescreen.component.model.ImgButtonData
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsum
import sg.com.selsadex.theme.AppTheme

@MainDevicesPreviews
@Composable
 fun DisplayCarousel() {
    // The style copies h2 and sets 24sp text on a 26sp line height, so the default three title
    // lines take about 78sp before the ellipsis.
    SnippetCarouselCardView(
        imageUrl = "",
        title = loremIpsum(),
        textStyle = MaterialTheme.typography.h2.copy(
            fontSize = 24.sp,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Left,
            lineHeight = 26.sp,
        ),
        onShareClick = { },
        onBookmarkClick = { },
    )
}

/**
 * The caller's modifier is applied only to the outer Box. titleMaxLines limits the title, and
 * iconColor tints both buttons the same way.
 */
@Composable
fun SnippetCarouselCardView(
    imageUrl:String,
    title:String,
    textStyle: TextStyle,
    onShareClick:()->Unit,
    onBookmarkClick:()->Unit,
    modifier: Modifier = Modifier,
    showImage:Boolean = true,
    isBookmarked: Boolean = false,
    titleMaxLines: Int = 3,
    iconColor: Color = Color.Black,
) {
    AppTheme {
        // The inner Column has no size modifier, so it wraps its content inside whatever bounds
        // the caller's modifier sets.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When showImage is false, the title becomes the first item in the column.
                if (showImage) {
                    // All three painters load the same square drawable, so the loading, error and
                    // fallback states all look the same.
                    val placeholder = painterResource(id = R.drawable.st_placeholder_square)
                    val fallback = painterResource(id = R.drawable.st_placeholder_square)
                    val error = painterResource(id = R.drawable.st_placeholder_square)
                    // The modifier order sets the size first: for a width of 360dp, an aspect
                    // ratio of 1.5 gives a height of 240dp. The vertical padding is then inset
                    // within that box, and the gray background fills only the inner area.
                    DefaultComponentsImpl.CustomImage(
                        imageUrl = imageUrl,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .aspectRatio(1.5f)
                            .padding(vertical = AppTheme.dimens.padding_normal)
                            .background(Color.DarkGray),
                        placeholder = placeholder,
                        error = error,
                        fallback = fallback
                    )
                }

                // A title longer than titleMaxLines is cut at the last allowed line and ends with
                // an ellipsis.
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(vertical = AppTheme.dimens.padding_normal),
                    overflow = TextOverflow.Ellipsis,
                    text = title,
                    maxLines = titleMaxLines,
                    style = textStyle
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.padding_large))
                // Arrangement.End pushes the buttons to the right edge, and the row fills the card
                // width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Share comes first in the list and bookmark second. Only bookmark has checked
                    // drawables and isChecked set, so only bookmark changes its icon with
                    // isBookmarked.
                    val imgButtonList = listOf(
                        ImgButtonData(
                            iconStates = IconStates(iconRes = sg.com.selsadex.app.R.drawable.ic_share),
                            colorStates = ColorStates(iconColor),
                            contentDescription = stringResource(id = R.string.snippet_carousel_card_share),
                            onClick = onShareClick
                        ),
                        ImgButtonData(
                            iconStates = IconStates(
                                iconRes = sg.com.selsadex.composescreen.R.drawable.ic_bookmark_unselected,
                                checked = sg.com.selsadex.composescreen.R.drawable.ic_bookmark_selected,
                                checkedSync = sg.com.selsadex.composescreen.R.drawable.ic_bookmark_selected
                            ),
                            colorStates = ColorStates(iconColor),
                            contentDescription = stringResource(id = R.string.snippet_carousel_card_bookmark),
                            isSync = true,
                            isChecked = isBookmarked,
                            onClick = { onBookmarkClick() }
                        )
                    )
                    // The list is rebuilt on every recomposition, so new values of isBookmarked
                    // and iconColor reach the buttons.
                    DefaultComponentsImpl.IconButtonArray(imgButtonDataList = imgButtonList)
                }
            }
        }
    }
}
