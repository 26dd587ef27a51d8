/*
 * Draws the home screen's 48dp top bar as a single row: a 24dp logo, a rounded search box that
 * takes all the width left over, and an optional navigation icon button. The search box shows
 * keywords through MarqueeText, which reports the keyword currently shown into keywordState. A tap
 * anywhere on the search bar reads that state and passes it to onSearchToggle, so the tap hands
 * over whichever keyword the marquee last reported. The nav button appears only when topNavBar is
 * non-null, and its tap sends that same object to onNavClick.
 */
package sg.com.selsadex.app.views.bnavigation.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.source.remote.TopNavBar
import sg.com.selsadex.theme.AppTheme

/**
 * keywordState is both written, by the marquee callback, and read, by the search tap, so the
 * caller must keep the same instance across recompositions for the tapped keyword to match the one
 * on screen.
 */
@Composable
internal fun HomeTopBarContent(
    topNavBar: TopNavBar?,
    onSearchToggle: (String) -> Unit,
    keywordState: MutableState<String>,
    keywords: List<String?>,
    onNavClick: (TopNavBar?) -> Unit,
) {
    // The 20dp horizontal padding is inside the 48dp row, so the logo and the nav button sit 20dp
    // in from the screen edges.
    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 1. Logo
        Image(
            painter = painterResource(R.drawable.ic_home_top_bar_logo),
            contentDescription = "logo",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
        // Sets the gap between the logo and the search box; the search box's weight(1f) then
        // claims all the width that the logo, spacers and button leave.
        Spacer(modifier = Modifier.width(8.dp))
        // 2. Search Box
        Box(
            modifier = Modifier
                    .weight(1f)
                    .height(32.dp).clip(RoundedCornerShape(100.dp))
                .background(
                    color = AppTheme.colors.zaobao.backgroundTertiary,
                )
                .border(
                    width = 1.dp,
                    color = AppTheme.colors.zaobao.backgroundTertiary,
                    shape = RoundedCornerShape(100.dp),
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The zero horizontal padding leaves the 16dp text inset to the inner clickable box,
            // so the whole rounded area stays tappable.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 2.1 Search Bar
                Box(
                    modifier = Modifier
                            .weight(1f)
                            .height(32.dp).clip(RoundedCornerShape(100.dp))
                        .background(
                            color = AppTheme.colors.zaobao.backgroundTertiary,
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = remember(onSearchToggle) {
                                // keywordState.value is read when the tap happens, not when the
                                // lambda is built, so a keyword change alone does not need a new
                                // click handler.
                                fun() { onSearchToggle(keywordState.value) }
                            },
                        )
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Places the search icon, the 8dp gap and the marquee left to right, centred
                    // vertically in the 32dp pill.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The 16dp search icon is fixed and not clickable by itself; taps on it
                        // fall to the enclosing clickable box.
                        Image(
                            painter = painterResource(R.drawable.ic_home_top_bar_search),
                            contentDescription = "search",
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.Fit
                        )
                        // The 8dp gap separates the search icon from the scrolling keyword text.
                        Spacer(modifier = Modifier.width(8.dp))
                        // Null entries are dropped before display, so ["a", null, "b"] reaches
                        // MarqueeText as ["a", "b"]; an all-null list arrives as an empty list.
                        MarqueeText(
                            keywords = keywords.filterNotNull(),
                            textStyle = AppTheme.typography.body2,
                            textColor = AppTheme.colors.zaobao.inputTextLabel,
                            onKeywordChanged = remember {
                                // Each keyword the marquee reports overwrites keywordState, so a
                                // later search tap sends that keyword to onSearchToggle.
                                fun(keyword: String) { keywordState.value = keyword }
                            },
                        )
                    }
                }
            }

        }
        // 3. TopNavBar Button
        Spacer(modifier = Modifier.width(16.dp))
        // With a null topNavBar no button is drawn, but the 16dp spacer above is still added, so
        // the search box ends 16dp before the row's end padding.
        if (topNavBar != null) {
            // The click handler is remembered per onNavClick and topNavBar pair, so a new nav bar
            // object gets a handler that passes that object rather than an older one.
            IconButton(
                onClick = remember(onNavClick, topNavBar) { fun() { onNavClick(topNavBar) } },
                modifier = Modifier.size(24.dp),
            ) {
                // Gets the smart-cast non-null topNavBar, which matches the value passed to
                // onNavClick.
                TopNavBarIconContent(topNavBar = topNavBar)
            }
        }
    }
}
