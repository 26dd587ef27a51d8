/*
 * Draws a full-width row of publication tabs, each with a round icon, an optional one-line title
 * and a 2dp underline. Whether a tab is styled as active depends only on whether its index equals
 * selectedTabIndex. This composable does not store the selection: a click passes the index to
 * onTabSelected, and the caller must send a new selectedTabIndex back in to move the highlight. A
 * preview fills the row with five sample tabs.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.ui.EPaperResourceIds
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperTabData
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.tabs.TabDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.tabs.TabTextStyles

/**
 * Color helpers and text styles are chosen separately for the title and the underline. Any
 * selectedTabIndex outside the list's range, such as -1, leaves every tab styled as inactive.
 */
@Composable
fun EPaperTabs(
    ePaperTabsData: ImmutableList<EPaperTabData>,
    modifier: Modifier = Modifier,
    selectedTabIndex: Int = 0,
    colors: EPaperTabsColors = EPaperTabsColors(),
    textStyles: TabTextStyles = TabDefaults.textStyles(),
    onTabSelected: (Int) -> Unit = {},
) {
    // Shared by all tabs: once any title overflows, every title is hidden.
    var isTabTitleOverflow by remember { mutableStateOf(false) }
    // The background and color helpers below read EPaperTheme.colors, and they are called from
    // inside this theme block.
    EPaperTheme {
        LazyRow(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    ePaperTabsBackgroundColor(
                        colors = EPaperTheme.colors,
                        tabsColors = colors,
                    ),
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty list produces no items, so the division by ePaperTabsData.size inside the
            // item lambda never runs for zero tabs.
            itemsIndexed(ePaperTabsData) { index, currentTab ->
                Column(
                    modifier = Modifier
                        .fillParentMaxWidth(1.0f / ePaperTabsData.size)
                        .clickable { onTabSelected(index) },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 30dp horizontal padding takes 60dp out of each tab's share before the
                    // icon and title are laid out. On a 360dp-wide row with 4 tabs, each tab is
                    // 90dp wide. That leaves 30dp, the 20dp icon takes 20dp of it, and the title's
                    // 10dp start padding leaves the text about nothing, so it overflows.
                    Row(
                        modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The icon variant follows the system dark setting, not any setting held
                        // by EPaperTheme.
                        val imageDrawable = if (isSystemInDarkTheme()) {
                            currentTab.pubImageDrawableDark
                        } else {
                            currentTab.pubImageDrawableLight
                        }
                        AsyncImage(
                            model = imageDrawable,
                            contentDescription = currentTab.pubName,
                            modifier = Modifier
                                .size(20.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop,
                        )
                        // Nothing in this composable sets the flag back to false, and remember has
                        // no keys. Once it has been set, titles stay hidden even if the data or
                        // the available width changes later.
                        if (!isTabTitleOverflow) {
                            // Choosing the active style here only changes how the title looks. The
                            // tab's width and the click target stay the same for every tab.
                            val titleColor = if (index == selectedTabIndex) {
                                ePaperActiveTabTextColor(
                                    colors = EPaperTheme.colors,
                                    tabsColors = colors,
                                )
                            } else {
                                ePaperInactiveTabTextColor(
                                    colors = EPaperTheme.colors,
                                    tabsColors = colors,
                                )
                            }
                            val textStyle = if (index == selectedTabIndex) {
                                textStyles.activeTabTextStyle
                            } else {
                                textStyles.inactiveTabTextStyle
                            }
                            Text(
                                text = currentTab.pubName,
                                modifier = Modifier.padding(start = 10.dp),
                                color = titleColor,
                                overflow = TextOverflow.Ellipsis,
                                softWrap = false,
                                maxLines = 1,
                                onTextLayout = { textLayoutResult ->
                                    if (textLayoutResult.hasVisualOverflow) {
                                        // Writing state from a layout callback causes another
                                        // recomposition. On that pass the check above removes this
                                        // Text and every other title. Because softWrap is false
                                        // and maxLines is 1, text that does not fit is measured as
                                        // overflow on one line and does not wrap.
                                        isTabTitleOverflow = true
                                    }
                                },
                                style = textStyle,
                            )
                        }
                    }
                    // The underline is drawn whether or not titles are shown, so the selected tab
                    // can still be seen when the row shows icons only.
                    val dividerColor = if (index == selectedTabIndex) {
                        ePaperActiveTabUnderlineColor(
                            colors = EPaperTheme.colors,
                            tabsColors = colors,
                        )
                    } else {
                        ePaperInactiveTabUnderlineColor(
                            colors = EPaperTheme.colors,
                            tabsColors = colors,
                        )
                    }
                    HorizontalDivider(
                        thickness = 2.dp,
                        color = dividerColor,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EPaperTabsPreview() {
    EPaperTheme {
        // No onTabSelected is passed here, and selectedTabIndex stays 0. Clicks do nothing, and
        // the first tab remains active.
        EPaperTabs(
            ePaperTabsData = buildList {
                (1..5).map {
                    add(
                        EPaperTabData(
                            pubName = "Pub Name $it",
                            pub = Publication.entries[it],
                            pubImageDrawableLight = EPaperResourceIds.drawable.epaper_test_pub_logo,
                            pubImageDrawableDark = EPaperResourceIds.drawable.epaper_test_pub_logo,
                        ),
                    )
                }
            }.toImmutableList(),
        )
    }
}
