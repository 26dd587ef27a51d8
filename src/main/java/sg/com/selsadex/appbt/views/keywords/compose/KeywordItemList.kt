/*
 * Renders a keyword picker: a header, then a tinted panel holding a wrapping row of KeywordItem
 * chips and a button that shows more or fewer of them. The number of chips shown and the button
 * label are remembered state, so a button click changes both and the FlowRow recomposes with a
 * longer or shorter prefix of keywords. Each chip click passes its TagDetailItem straight to
 * onItemClick. The tablet check is made once per composition and picks the alignment and vertical
 * padding used by the whole section.
 */
package sg.com.selsadex.appbt.views.keywords.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.keywordPageHeaderStyle
import sg.com.selsadex.appbt.theme.keywordPageSeeMoreStyle
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.commonutil.screen.isCurrentScreenTablet
import java.util.Locale

@Composable
fun KeywordItemList(
    defaultItemCount: Int,
    keywords: List<TagDetailItem>,
    onItemClick: (TagDetailItem) -> Unit
) {
    // These are resolved strings, not resource ids, because the toggle compares currentBtnLabel
    // against keywordSeeMoreText to decide whether the list is collapsed.
    val keywordSeeMoreText = stringResource(id = R.string.keyword_see_more)
    val keywordSeeLessText = stringResource(id = R.string.keyword_see_less)
    val isTablet = isCurrentScreenTablet()

    // The list starts collapsed at defaultItemCount. remember has no key, so a new
    // defaultItemCount from the caller is only applied when the see less branch assigns it again.
    // The count must not be negative, since take throws IllegalArgumentException for a negative n.
    val firstLoadItemCount = remember {
        mutableStateOf(defaultItemCount)
    }

    val currentBtnLabel = remember {
        mutableStateOf(keywordSeeMoreText)
    }

    // Tablets center the header, panel content and button; phones align them to the start.
    val alignment: Alignment.Horizontal = when (isTablet) {
        true -> Alignment.CenterHorizontally
        else -> Alignment.Start
    }

    // This uses the same tablet flag as the column alignment, so chip rows line up with the header
    // and button in both layouts.
    val mainAlignment: MainAxisAlignment = when (isTablet) {
        true -> MainAxisAlignment.Center
        else -> MainAxisAlignment.Start
    }

    // Tablets get the smaller medium vertical padding inside the panel, and phones get xlarge.
    val verticalPadding: Dp = when (isTablet) {
        true -> AppTheme.dimens.padding_medium
        else -> AppTheme.dimens.padding_xlarge
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignment
    ) {
        Text(
            text = stringResource(id = R.string.select_your_keywords),
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.padding_medium,
                    top = AppTheme.dimens.padding_xlarge,
                    end = AppTheme.dimens.padding_medium,
                    bottom = AppTheme.dimens.padding_normal
                ),
            style = keywordPageHeaderStyle
        )

        Column(
            modifier = Modifier
                .background(AppTheme.colors.keywordListingBackgroundColor)
                .padding(
                    horizontal = AppTheme.dimens.padding_medium,
                    vertical = verticalPadding,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = alignment
        ) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                mainAxisSize = SizeMode.Wrap,
                mainAxisAlignment = mainAlignment,
                mainAxisSpacing = AppTheme.dimens.padding_normal,
                crossAxisSpacing = AppTheme.dimens.padding_tiny,
            ) {
                // take clamps to the list length, so a count larger than the list shows every
                // item. For example, 3 keywords with a count of 7 show all 3, with no error.
                keywords.take(n = firstLoadItemCount.value).forEach {
                    KeywordItem(
                        item = it,
                        isItemFocusable = true,
                        onClick = {
                            onItemClick.invoke(it)
                        })
                }
            }

            // The toggle reads the label. The see more label means collapsed, so a click shows
            // all keywords.size items and switches the label. The see less label collapses back
            // to defaultItemCount, so the toggle alternates even when the count does not change.
            TextButton(
                onClick = {
                    firstLoadItemCount.value =
                        if (currentBtnLabel.value == keywordSeeMoreText) {
                            // The label is set inside the if expression before the new count is
                            // returned. Both states therefore change in the same click and take
                            // effect in one recomposition.
                            currentBtnLabel.value = keywordSeeLessText
                            keywords.size
                        } else {
                            currentBtnLabel.value = keywordSeeMoreText
                            defaultItemCount
                        }
                }, content = {
                    Text(
                        text = currentBtnLabel.value.uppercase(Locale.ROOT),
                        style = keywordPageSeeMoreStyle
                    )
                }
            )
        }
    }
}

@MainDevicesPreviews
@Composable
internal fun KeywordItemListMobilePreview() {
    // With these 8 keywords and a default count of 7, the collapsed view shows the first 7. The
    // see more button then reveals Vehicles as the eighth chip.
    val keywords = arrayListOf(
        TagDetailItem(
            id = 1,
            name = "Banking & Finance"
        ),
        TagDetailItem(
            id = 2,
            name = "Inflation"
        ),
        TagDetailItem(
            3,
            "ESG"
        ),
        TagDetailItem(
            4,
            "Covid 19"
        ),
        TagDetailItem(
            5,
            "US Economy"
        ),
        TagDetailItem(
            6,
            "InterestRate"
        ), TagDetailItem(
            7,
            "Electric Vehicles"
        ),

        TagDetailItem(
            8,
            "Vehicles"
        ),
    )
    // AppTheme supplies the dimens, colors and text styles that the list reads. The empty click
    // handler means chip taps do nothing in the preview.
    AppTheme {
        KeywordItemList(
            defaultItemCount = 7,
            keywords = keywords,
            onItemClick = {

            },
        )
    }
}
