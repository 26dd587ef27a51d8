/*
 * Shows a modal bottom sheet that asks the user to confirm a delete, with a title, a description
 * and one call-to-action button. EPaperDeleteConfirmationBottomSheet wraps the sheet in
 * EPaperTheme and passes the same SheetState to EPaperDeleteConfirmationBottomSheetContent, which
 * lays out the texts and the button. A button press first hides the sheet in a coroutine. The
 * wrapper's callback then runs onDismissed followed by onDeleteClicked. Every color goes through
 * the EPaperThemeColors extensions at the end of the file, each handing a light and dark pair from
 * EPaperDeleteConfirmationBottomSheetColors to the theme's color function.
 */
package sg.com.selsadex.platform.android.epaper.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.epaper.ui.common.defaultEPaperDeleteConfirmationBottomSheetData
import sg.com.selsadex.platform.android.epaper.ui.data.EPaperDeleteConfirmationData
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperThemeColors
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.downloaded.DownloadedScreenTextStyles

/**
 * By default, sheetState skips the partially expanded stop, so the sheet opens fully expanded. A
 * caller that passes its own state must pass the one the sheet is shown with, because the content
 * hides that same state.
 */
@Composable
fun EPaperDeleteConfirmationBottomSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    data: EPaperDeleteConfirmationData = defaultEPaperDeleteConfirmationBottomSheetData(),
    bottomSheetColors: EPaperDeleteConfirmationBottomSheetColors = EPaperDeleteConfirmationBottomSheetColors(),
    onDismissed: () -> Unit = {},
    onDeleteClicked: () -> Unit = {}
) {
    EPaperTheme {
        // onDismissRequest goes straight to onDismissed, so a swipe down or a tap on the scrim
        // dismisses the sheet without calling onDeleteClicked.
        ModalBottomSheet(
            onDismissRequest = onDismissed,
            modifier = modifier.fillMaxWidth(),
            sheetState = sheetState,
            containerColor = EPaperTheme.colors.bottomSheetContainerColor(bottomSheetColors)
        ) {
            // The delete callback is wrapped so that onDismissed runs before onDeleteClicked. Both
            // run only after the content's hide() has finished.
            EPaperDeleteConfirmationBottomSheetContent(
                sheetState = sheetState,
                data = data,
                textStyles = textStyles,
                bottomSheetColors = bottomSheetColors,
                onDeleteClicked = {
                    onDismissed()
                    onDeleteClicked()
                })
        }
    }
}

@Composable
fun EPaperDeleteConfirmationBottomSheetContent(
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    data: EPaperDeleteConfirmationData = defaultEPaperDeleteConfirmationBottomSheetData(),
    textStyles: DownloadedScreenTextStyles = DownloadedScreenDefaults.textStyles(),
    bottomSheetColors: EPaperDeleteConfirmationBottomSheetColors = EPaperDeleteConfirmationBottomSheetColors(),
    onDeleteClicked: () -> Unit = {}
) {
    // hide() is a suspend function, so the click handler needs a scope. This scope is tied to the
    // composition and is cancelled if the content leaves it.
    val coroutineScope = rememberCoroutineScope()

    // navigationBarsPadding comes before background, so only the padded content area gets
    // backgroundColor. The strip above the navigation bar keeps the sheet's container color.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .navigationBarsPadding()
            .background(EPaperTheme.colors.backgroundColor(bottomSheetColors)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.title,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                overflow = TextOverflow.Ellipsis,
                style = textStyles.deleteConfirmationTitleTextStyle.copy(color = EPaperTheme.colors.titleColor(bottomSheetColors))
            )
            // minLines = 2 reserves the height of two lines, so a one-line description does not
            // shorten the sheet. The 20dp top padding sets the gap below the title.
            Text(
                text = data.description,
                modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp),
                overflow = TextOverflow.Ellipsis,
                minLines = 2,
                style = textStyles.deleteConfirmationDescriptionTextStyle.copy(color = EPaperTheme.colors.descriptionColor(bottomSheetColors))
            )
        }
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 40dp top padding separates the button from the description. The zero default
            // elevation keeps the button flat on the sheet.
            Button(
                onClick = {
                    coroutineScope.launch {
                        // Awaiting hide() means the callback waits for the hide animation to end.
                        // If the scope is cancelled, hide() throws and onDeleteClicked is never
                        // reached.
                        sheetState.hide()
                        onDeleteClicked()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 20.dp),
                shape = RoundedCornerShape(40.dp),
                colors = ButtonDefaults.buttonColors(containerColor = EPaperTheme.colors.ctaButtonColor(bottomSheetColors)),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp)
            ) {
                // The inner 30dp by 10dp padding adds to the button's own content padding and sets
                // the button's height around the label.
                Text(
                    text = data.ctaButtonText,
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 10.dp),
                    style = textStyles.deleteConfirmationCTAButtonTextStyle.copy(color = EPaperTheme.colors.ctaButtonTextColor(bottomSheetColors))
                )
            }
        }
    }
}

// Sample rendering of the sheet content inside the e-paper theme.
@Composable
private fun EPaperDeleteConfirmationBottomSheet() {
    EPaperTheme {
        // Only sheetState is supplied here, so the title, description, button text, text styles
        // and colors all come from the content's defaults.
        EPaperDeleteConfirmationBottomSheetContent(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        )
    }
}

/**
 * Each extension below passes one light/dark pair from the colors holder to the theme's color
 * function and returns its value. The choice between the two colors is made inside color.
 */
fun EPaperThemeColors.bottomSheetContainerColor(
    colors: EPaperDeleteConfirmationBottomSheetColors
): Color = color(
    lightColor = colors.bottomSheetContainerColorLight,
    darkColor = colors.bottomSheetContainerColorDark
).value

fun EPaperThemeColors.backgroundColor(
    colors: EPaperDeleteConfirmationBottomSheetColors
): Color = color(
    lightColor = colors.backgroundColorLight,
    darkColor = colors.backgroundColorDark
).value

fun EPaperThemeColors.titleColor(
    colors: EPaperDeleteConfirmationBottomSheetColors
): Color = color(
    lightColor = colors.titleColorLight,
    darkColor = colors.titleColorDark
).value

fun EPaperThemeColors.descriptionColor(
    colors: EPaperDeleteConfirmationBottomSheetColors
): Color = color(
    lightColor = colors.descriptionColorLight,
    darkColor = colors.descriptionColorDark
).value

/**
 * Container color of the delete button; ctaButtonTextColor below supplies the matching label
 * color.
 */
fun EPaperThemeColors.ctaButtonColor(
    colors: EPaperDeleteConfirmationBottomSheetColors
): Color = color(
    lightColor = colors.ctaButtonLight,
    darkColor = colors.ctaButtonDark
).value

fun EPaperThemeColors.ctaButtonTextColor(
    colors: EPaperDeleteConfirmationBottomSheetColors
): Color = color(
    lightColor = colors.ctaButtonTextLight,
    darkColor = colors.ctaButtonTextDark
).value
