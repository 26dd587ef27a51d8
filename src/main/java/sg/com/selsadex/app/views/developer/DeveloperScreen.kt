/*
 * Renders a developer options screen: a header, then a scrolling list where each DeveloperItem
 * becomes either a toggle row or a tappable text row. DeveloperScreen picks the row kind from the
 * item type. Toggle changes go out through onToggleChanged with that type, and taps on other rows
 * call the item's own action. RowItemWithToggle keeps its switch position in local remembered
 * state. A preview renders the screen with an empty list.
 */
package sg.com.selsadex.app.views.developer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun DeveloperScreen(
    items: List<DeveloperItem>,
    modifier: Modifier = Modifier,
    onToggleChanged: (DeveloperItemType, Boolean) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.zaobao.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Developer Options",
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.zaobao.backgroundSecondary)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            style = AppTheme.typography.header2.copy(color = AppTheme.colors.zaobao.textBrandPrimary),
            textAlign = TextAlign.Center
        )
        LazyColumn(
            Modifier
                .background(AppTheme.colors.zaobao.backgroundPrimary)
                .fillMaxWidth()
        ) {
            // No key is passed, so rows are identified by list position, and each toggle row's
            // remembered switch state follows its position if the list changes.
            items(items, ) { item ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only FRESH_INSTALL_RETURN_FALSE gets a switch. Every other type falls
                    // through to a plain clickable text row.
                    when (item.type) {
                        DeveloperItemType.FRESH_INSTALL_RETURN_FALSE -> {
                            RowItemWithToggle(
                                item.name,
                            ) {
                                // Reports the new checked value together with the type. The screen
                                // stores nothing itself, so the caller must act on it.
                                onToggleChanged(DeveloperItemType.FRESH_INSTALL_RETURN_FALSE, it)
                            }
                        }

                        else -> {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 20.dp, vertical = 16.dp)
                                    .clickable { item.action() },
                                text = item.name,
                                color = AppTheme.colors.zaobao.textPrimary,
                                style = AppTheme.typography.body2
                            )
                        }
                    }
                    // Drawn after every item, including the last one, so the list ends with a
                    // divider.
                    HorizontalDivider(
                        thickness = 1.dp,
                        color = AppTheme.colors.zaobao.dividerSecondary
                    )
                }
            }
        }
    }
}

@PhonePreviews
@Composable
fun PreviewDeveloperScreen() {
    AppTheme {
        // With an empty list only the header appears, because the LazyColumn has nothing to lay
        // out.
        DeveloperScreen(items = listOf(), onToggleChanged = { _, _ -> })
    }
}

@Composable
fun RowItemWithToggle(
    title: String,
    modifier: Modifier = Modifier,
    toggleChanged: (Boolean) -> Unit
) {
    // The switch state lives here rather than coming from the caller. It starts unchecked whenever
    // this row enters composition, whatever value the caller last received.
    val toggle: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 20.dp, vertical = 16.dp),
            text = title,
            color = AppTheme.colors.zaobao.textPrimary,
            style = AppTheme.typography.body2
        )
        Switch(
            checked = toggle.value,
            modifier = Modifier
                .padding(horizontal = 20.dp),
            onCheckedChange = {
                toggle.value = it
                toggleChanged(it)
            })
    }
}
