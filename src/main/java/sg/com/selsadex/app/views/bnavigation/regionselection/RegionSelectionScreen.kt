/*
 * Renders a full-screen region picker over a cropped gradient image. It shows a title chosen by
 * isNewUser, a subtitle, three radio-style options for Region.SG, Region.GLOBAl and Region.CN, a
 * confirm button and a footer. The chosen region lives only in local remembered state inside
 * RegionSelectionScreen, starting at Region.SG. Tapping an option row only updates that state, and
 * the caller learns the choice only when the confirm button calls onRegionSelected.
 * RegionOptionItem holds no state: it gets its selected flag and click lambda from the screen, so
 * the screen alone decides which single option is marked.
 */
package sg.com.selsadex.app.views.bnavigation.regionselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.theme.AppTheme

/**
 * Owns the selection and wires each option's isSelected and onClick to the same variable, so
 * exactly one option shows as selected at a time. Changing the selection any number of times
 * triggers no onRegionSelected call until confirm is pressed, and each press reports the current
 * value. The modifier parameter applies only to the outer Box.
 */
@Composable
fun RegionSelectionScreen(
    onRegionSelected: (Region) -> Unit,
    modifier: Modifier = Modifier,
    // Indicates if the current user is a new user; selects which title is shown.
    isNewUser: Boolean = true
) {
    // remember keeps the choice across recompositions, but unlike rememberSaveable it does not
    // keep it when the activity is recreated, so the choice then starts again at Region.SG.
    var selectedRegion by remember { mutableStateOf(Region.SG) }

    // Box stacks its children in order, so the Image drawn first sits behind the Column, and
    // contentAlignment centers the Column when it is shorter than the screen.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = AppTheme.colors.zaobao.backgroundPrimary
            ),
        contentAlignment = Alignment.Center
    ) {
        // Crop scales the gradient to cover the whole box and trims the overflow rather than
        // leaving empty bands. The null contentDescription marks it as decoration for
        // accessibility services.
        Image(
            painter = painterResource(R.drawable.onboarding_bg_gradient),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // wrapContentSize lets the Box center this column when the content fits, while
        // verticalScroll lets it scroll when the content is taller than the screen, for example on
        // small devices or with large font settings.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header section with title and subtitle
            Column(
                modifier = Modifier
                    .widthIn(max = 310.dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title: Show different text based on whether the user is new or returning
                val titleText = if (isNewUser) {
                    // isNewUser defaults to true, so callers that omit it get this first-time
                    // title.
                    stringResource(R.string.region_selection_title)
                } else {
                    // Returning users get a different string resource, while the subtitle and
                    // options below stay the same.
                    stringResource(R.string.region_selection_title_existing_user)
                }
                Text(
                    text = titleText,
                    style = AppTheme.typography.subHeader2.copy(
                        color = AppTheme.colors.zaobao.textPrimary
                    ),
                    textAlign = TextAlign.Center
                )

                // Subtitle
                Text(
                    text = stringResource(R.string.region_selection_subtitle),
                    style = AppTheme.typography.body2.copy(
                        color = AppTheme.colors.zaobao.textSecondary

                    ),
                    textAlign = TextAlign.Center
                )
            }

            // Radio buttons section
            Column(
                modifier = Modifier.padding(top = 16.dp)
                    .widthIn(max = 310.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Singapore option
                RegionOptionItem(
                    title = stringResource(R.string.region_selection_singapore_title),
                    description = stringResource(R.string.region_selection_singapore_description),
                    region = Region.SG,
                    isSelected = selectedRegion == Region.SG,
                    onClick = { selectedRegion = Region.SG }
                )

                // Global option
                RegionOptionItem(
                    title = stringResource(R.string.region_selection_global_title),
                    description = stringResource(R.string.region_selection_global_description),
                    region = Region.GLOBAl,
                    isSelected = selectedRegion == Region.GLOBAl,
                    onClick = { selectedRegion = Region.GLOBAl }
                )

                // China option
                RegionOptionItem(
                    title = stringResource(R.string.region_selection_china_title),
                    description = stringResource(R.string.region_selection_china_description),
                    region = Region.CN,
                    isSelected = selectedRegion == Region.CN,
                    onClick = { selectedRegion = Region.CN }
                )
            }

            // Confirm button
            ZbButton(modifier = Modifier
                .padding(vertical = 16.dp),
                size = ZbButton.Size.LARGE,
                hierarchy = ZbButton.Hierarchy.PRIMARY,
                label = ZbButton.Label.TEXT_ONLY,
                text = stringResource(R.string.region_selection_confirm_button),
                onClick = {
                onRegionSelected(selectedRegion)
            }
            )

            // Footer text
            Text(
                text = stringResource(R.string.region_selection_footer_text),
                color = AppTheme.colors.zaobao.textSecondary,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.widthIn(max = 310.dp)
            )
        }
    }
}

/**
 * Draws one option as a row: a radio indicator, then a title with a description below it. The
 * whole row is the touch target and has radio-button semantics for accessibility. Selection is
 * decided by the caller through isSelected and onClick.
 */
@Composable
fun RegionOptionItem(
    title: String,
    description: String,
    region: Region,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // selectable comes before padding in the modifier chain, so the 20dp by 16dp padding lies
    // inside the clickable bounds and enlarges the tap area.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .selectable(
                selected = isSelected,
                onClick = onClick,
                role = Role.RadioButton
            )
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick set to null the RadioButton only shows state and takes no input of its own.
        // A tap anywhere on the row, including on the indicator, then reaches onClick once through
        // the Row's selectable.
        RadioButton(
            selected = isSelected,
            onClick = null, // handled by Row's selectable
            modifier = Modifier.padding(top = 2.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.zaobao.buttonPrimaryDefault,
                unselectedColor = AppTheme.colors.zaobao.textSecondary
            )
        )

        // Fixed 16dp gap between the indicator and the text column.
        Spacer(modifier = Modifier.width(16.dp))

        // fillMaxWidth lets the text column take the width left after the indicator and spacer, so
        // long descriptions wrap instead of pushing the row wider.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.colors.zaobao.textEmphasis

                ),
            )

            // Separates the title from its description by 8dp.
            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = description,
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.colors.zaobao.textSecondary
                )
            )
        }
    }
}
