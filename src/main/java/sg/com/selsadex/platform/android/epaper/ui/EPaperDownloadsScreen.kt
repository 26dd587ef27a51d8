/*
 * Shows the downloaded e-paper issues as a list of dates with check boxes, plus a delete button
 * and a confirmation bottom sheet. EPaperDownloadsScreen renders only for a Loaded state. It keeps
 * a remembered map of date to checked flag, and every row, the select-all effect and the report
 * effect read and replace that map. While any entry is ticked, EPaperDeleteCTAButton is shown, and
 * its click only raises a flag that opens the sheet. Confirming in the sheet hands the ticked
 * dates to the caller and drops them from the map. The three EPaperThemeColors extensions resolve
 * the button's colours from the light and dark values in EPaperDownloadScreenColors.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableMap
import java.util.Date
import java.util.Locale
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platform.android.epaper.data.EPaperDownloadedIssuesState
import sg.com.selsadex.platform.android.epaper.ui.common.defaultEPaperDeleteConfirmationBottomSheetData
import sg.com.selsadex.platform.android.epaper.ui.common.getStringResource
import sg.com.selsadex.platform.android.epaper.ui.common.updateLocale
import sg.com.selsadex.platform.android.epaper.ui.component.EPaperDownloadedItem
import sg.com.selsadex.platform.android.epaper.ui.component.downloadedItemBackgroundColor
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperDeleteConfirmationData
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenDateFormats
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenTextStyles

/**
 * Wraps EPaperDeleteConfirmationBottomSheet with its own sheet state. The default data is built
 * from locale, so passing only a locale localises the default texts, while an explicit data
 * argument ignores locale.
 */
@Suppress("ComposeModifierMissing", "LongParameterList", "ModifierMissing")
@Composable
fun EPaperDefaultDeleteConfirmationBottomSheetComposable(
    modifier: Modifier = Modifier,
    locale: Locale = Locale.ENGLISH,
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    data: EPaperDeleteConfirmationData =
        defaultEPaperDeleteConfirmationBottomSheetData(
            locale = locale
        ),
    bottomSheetColors: EPaperDeleteConfirmationBottomSheetColors = EPaperDeleteConfirmationBottomSheetColors(),
    onDismissed: () -> Unit = {},
    onDeleteClicked: () -> Unit = {}
) {
    // skipPartiallyExpanded makes the sheet open straight to full height and close without
    // stopping half way.
    EPaperDeleteConfirmationBottomSheet(
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        styles = textStyles,
        data = data,
        colors = bottomSheetColors,
        onDismissed = onDismissed,
        onDeleteClicked = onDeleteClicked
    )
}

/**
 * Full-width pill button showing the upper-cased label followed by a delete icon, with all three
 * colours taken from the theme extensions at the end of this file.
 */
@Suppress("ComposeModifierMissing")
@Composable
fun EPaperDeleteCTAButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: EPaperDownloadScreenColors = EPaperDownloadScreenColors(),
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    onClicked: () -> Unit = {}
) {
    Box(
        modifier = modifier
    ) {
        // Modifier order matters here. clip comes before background so the fill follows the 40
        // percent rounded corners, and clickable comes before padding so the padded area also
        // takes taps. align puts the row at the bottom centre of the enclosing Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(40))
                .background(EPaperTheme.colors.deleteCtaButtonBackgroundColor(colors))
                .clickable {
                    onClicked.invoke()
                }
                .padding(start = 28.dp, top = 16.dp, end = 28.dp, bottom = 16.dp)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = text.uppercase(),
                style = textStyles.ctaButtonTextStyle.copy(color = EPaperTheme.colors.deleteCtaButtonTextColor(colors)),
            )
            // The 8dp start padding is taken out of the 22dp size, leaving a 14dp-wide area for
            // the icon. The description is null because the text beside it already labels the
            // button.
            Image(
                painter = painterResource(id = R.drawable.ic_epaper_delete),
                contentDescription = null,
                colorFilter = ColorFilter.tint(EPaperTheme.colors.deleteCtaButtonIconColor(colors)),
                modifier = Modifier
                    .size(22.dp)
                    .padding(start = 8.dp)
            )
        }
    }
}

/**
 * Preview that renders the button with default colours and styles inside EPaperTheme.
 */
@MainDevicesPreviews
@Composable
fun EPaperDeleteCTAButtonPreview() {
    EPaperTheme {
        EPaperDeleteCTAButton(text = "test")
    }
}

/**
 * Lists the Loaded issues and manages selection and deletion locally. It reports back only through
 * areAllIssuesSelected and onDeleteClicked, and renders nothing for any other state.
 */
@Suppress("ComposeModifierMissing", "LongParameterList", "ModifierMissing", "ktlint:standard:function-naming")
@Composable
fun EPaperDownloadsScreen(
    modifier: Modifier = Modifier,
    locale: Locale = Locale.ENGLISH,
    selectAllIssues: Boolean = false,
    isNetworkAvailable: Boolean = true,
    isSortedAscending: Boolean = true,
    ePaperDownloadedIssuesState: EPaperDownloadedIssuesState = EPaperDownloadedIssuesState.Default,
    bottomSheetData: EPaperDeleteConfirmationData =
        defaultEPaperDeleteConfirmationBottomSheetData(
            locale = locale
        ),
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    colors: EPaperDownloadScreenColors = EPaperDownloadScreenColors(),
    dateFormats: DownloadedScreenDateFormats = DownloadedScreenDefaults.dateFormats(locale),
    onDeleteClicked: (List<Date>) -> Unit = {},
    areAllIssuesSelected: (Boolean) -> Unit = {},
    noInternetScreen: @Composable () -> Unit = {
        EPaperDefaultNoInternetScreen()
    }
) {
    // The delete label is looked up with the locale-updated context, so it follows the locale
    // parameter rather than the device setting.
    val context = LocalContext.current.updateLocale(locale)
    val str = LocalContext.current.getStringResource(
        context,
        R.string.epaper_downloads_screen_delete_cta
    )
    // Remembered without keys, so the open or closed state of the sheet survives recompositions
    // for as long as this screen stays in composition.
    val showDeleteConfirmationDialog = remember {
        mutableStateOf(false)
    }
    if (ePaperDownloadedIssuesState is EPaperDownloadedIssuesState.Loaded) {
        val issues = ePaperDownloadedIssuesState.downloadedIssues
        // Built once from the first Loaded issues, with every date unchecked. Because remember has
        // no key, dates that arrive in a later state have no entry and read as unchecked through
        // the fallback in the row.
        val checkedList = remember {
            mutableStateOf(
                issues.mapValues {
                    false
                }.toImmutableMap()
            )
        }

        // Runs on first composition and again whenever selectAllIssues changes, overwriting every
        // entry with that value. For example, {d1:false, d2:true} with true becomes {d1:true,
        // d2:true}.
        LaunchedEffect(selectAllIssues) {
            checkedList.value = checkedList.value.mapValues {
                selectAllIssues
            }.toImmutableMap()
        }

        // Restarts whenever the map's contents change. It reports true when every entry is ticked
        // and false when none are, and a mixed map reports nothing. An empty map satisfies all, so
        // it reports true.
        LaunchedEffect(checkedList.value) {
            if (checkedList.value.values.all { it }) {
                areAllIssuesSelected.invoke(true)
            } else if (checkedList.value.values.none { it }) {
                areAllIssuesSelected.invoke(false)
            }
        }

        EPaperTheme {
            Column {
                // The offline content is stacked above the list, and the list is still shown below
                // it.
                if (!isNetworkAvailable) {
                    noInternetScreen()
                }
                LazyColumn(
                    modifier = modifier
                        .fillMaxSize()
                        .background(
                            downloadedItemBackgroundColor(
                                EPaperTheme.colors,
                                colors.downloadedItemColors
                            )
                        )
                ) {
                    // Dates use their natural order, so ascending puts the oldest issue first.
                    // This runs each time the list content is rebuilt.
                    val sortedIssues = (
                        if (isSortedAscending) {
                            issues.keys.sorted()
                        } else {
                            issues.keys.sortedDescending()
                        }
                        ).toList()

                    items(sortedIssues.size) { index ->
                        val date = sortedIssues[index]
                        // Falls back to unchecked for dates with no entry in the map, such as ones
                        // that were never in the initial map.
                        val actualChecked = checkedList.value[date] ?: false
                        EPaperDownloadedItem(
                            dateValue = date,
                            image = issues[date]?.imageUri ?: "",
                            path = issues[date]?.filePath ?: "",
                            modifier = Modifier.fillMaxSize(),
                            isChecked = actualChecked,
                            isNetworkAvailable = isNetworkAvailable,
                            styles = textStyles,
                            colors = colors.downloadedItemColors,
                            formats = dateFormats,
                            onCheckedChanged = {
                                checkedList.value = checkedList.value.toMutableMap().apply {
                                    // A new immutable map is assigned instead of changing the old
                                    // one, so state readers recompose and the report effect above
                                    // restarts.
                                    put(date, it)
                                }.toImmutableMap()
                            }
                        )
                    }
                    // Adds 24dp of trailing space after the last issue row.
                    item {
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                }
            }

            // Shown while at least one issue is ticked. Clicking it only opens the confirmation
            // sheet and deletes nothing itself.
            if (checkedList.value.values.any { it }) {
                EPaperDeleteCTAButton(
                    text = str,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    colors = colors,
                    textStyles = textStyles,
                    onClicked = {
                        showDeleteConfirmationDialog.value = true
                    }
                )
            }

            // Dismissing the sheet clears the flag.
            if (showDeleteConfirmationDialog.value) {
                EPaperDefaultDeleteConfirmationBottomSheetComposable(
                    textStyles = textStyles,
                    data = bottomSheetData,
                    bottomSheetColors = colors.bottomSheetColors,
                    onDismissed = {
                        showDeleteConfirmationDialog.value = false
                    },
                    onDeleteClicked = {
                        val deletedItems = checkedList.value.filterValues {
                            // The ticked dates are collected in the map's iteration order, not the
                            // sorted display order, and are passed to the caller.
                            it
                        }.keys.toList()

                        onDeleteClicked.invoke(deletedItems)

                        // delete from the state
                        checkedList.value = checkedList.value.filterKeys {
                            // Only the checked map is pruned here, which hides the delete button
                            // once nothing ticked remains. Rows for these dates still come from
                            // issues until the caller supplies a new state, and they then show as
                            // unchecked.
                            !deletedItems.contains(it)
                        }.toImmutableMap()
                    }
                )
            }
        }
    }
}

/**
 * Returns the value of the theme's color for the light and dark delete-button backgrounds.
 */
fun EPaperThemeColors.deleteCtaButtonBackgroundColor(colors: EPaperDownloadScreenColors) =
    color(
        colors.deleteCtaButtonBackgroundColorLight,
        colors.deleteCtaButtonBackgroundColorDark
    ).value

/**
 * Same resolution as the background, for the tint of the delete icon.
 */
fun EPaperThemeColors.deleteCtaButtonIconColor(colors: EPaperDownloadScreenColors) =
    color(
        colors.deleteCtaButtonIconLight,
        colors.deleteCtaButtonIconDark
    ).value

/**
 * Same resolution again, for the label colour that is copied into the CTA text style.
 */
fun EPaperThemeColors.deleteCtaButtonTextColor(colors: EPaperDownloadScreenColors) =
    color(
        colors.deleteCtaButtonTextLight,
        colors.deleteCtaButtonTextDark
    ).value
