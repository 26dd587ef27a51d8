/*
 * Draws three region choices under a top bar that has a confirm button, with each row acting as
 * one radio option. RegionalSettingsScreen keeps its own copy of the selected region so the radio
 * marks move as soon as a row is tapped, and it also reports every tap through onOptionSelected.
 * onConfirm and onBackPressed go straight to the top bar, and RegionalOptionItem draws each row
 * from its texts and selected flag.
 */
package sg.com.selsadex.app.views.bnavigation.account.regional

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.theme.AppTheme

@Composable
fun RegionalSettingsScreen(
    selectedOption: Region,
    onBackPressed: () -> Unit,
    onOptionSelected: (Region) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Keyed on selectedOption, so when the caller passes a different region the state is rebuilt
    // from it and replaces any local choice; otherwise taps change only this local copy.
    val selected = remember(selectedOption) { mutableStateOf(selectedOption) }

    AppTheme {
        AppTopBar(
            headingText = stringResource(id = R.string.default_regional_edition),
            showButton = true,
            buttonText = stringResource(id = R.string.confirm),
            onButtonClicked = onConfirm,
            onBackPressed = onBackPressed,
        ) { contentModifier ->
            Box(contentModifier) { // Apply modifier to Box
                // The modifier parameter is applied to this inner column, not to the top bar, so
                // caller modifiers shape only the list of options.
                Column(modifier = modifier.padding(16.dp)) { // Padding applied here

                    // Each option compares the local selection with its own region to set its
                    // mark. On tap it updates the local state before notifying the caller, so the
                    // mark moves even if the callback does nothing.
                    RegionalOptionItem(
                        title = stringResource(R.string.sg_zaobao),
                        subtitle = stringResource(id = R.string.sg_zaobao_description),
                        region = Region.SG,
                        selected = selected.value == Region.SG,
                        onClick = {
                            selected.value = Region.SG
                            onOptionSelected(Region.SG)
                        }
                    )

                    RegionalOptionItem(
                        title = stringResource(id = R.string.cn_zaobao),
                        subtitle = stringResource(id = R.string.cn_zaobao_description),
                        region = Region.CN,
                        selected = selected.value == Region.CN,
                        onClick = {
                            selected.value = Region.CN
                            onOptionSelected(Region.CN)
                        }
                    )

                    RegionalOptionItem(
                        title = stringResource(id = R.string.global_zaobao),
                        subtitle = stringResource(id = R.string.global_zaobao_description),
                        region = Region.GLOBAl,
                        selected = selected.value == Region.GLOBAl,
                        onClick = {
                            selected.value = Region.GLOBAl
                            onOptionSelected(Region.GLOBAl)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one choice row: a radio mark, then the title and subtitle stacked, with a divider under
 * them.
 */
@Composable
fun RegionalOptionItem(
    title: String,
    subtitle: String,
    region: Region,
    selected: Boolean,
    onClick: () -> Unit

) {
    // The selectable modifier with Role.RadioButton makes the whole row the click target and
    // exposes it to accessibility services as a radio button with its selected state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onClick, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because onClick is null, the radio button handles no clicks itself, and every tap on the
        // row, the button included, runs the row's handler once.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = AppTheme.colors.zaobao.buttonPrimaryDefault, // Custom selected color
                unselectedColor = AppTheme.colors.zaobao.textSecondary // Custom unselected color
            )
        )

        Spacer(modifier = Modifier.width(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth() // Makes it take available space
        ) {
            // The title's top padding and the subtitle's bottom padding give the row its vertical
            // spacing, since the Row itself has none.
            Text(
                text = title,
                style = AppTheme.typography.body1.copy(
                    color = AppTheme.colors.zaobao.textEmphasis
                ),
                modifier = Modifier.padding(top = 16.dp)
            )

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = subtitle,
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.colors.zaobao.textSecondary
                ),
                modifier = Modifier.padding(bottom = 16.dp)
            )

            // The divider sits inside the text column, so it starts after the radio mark and
            // spacer instead of spanning the full row.
            HorizontalDivider(
                thickness = 1.dp,
                color = AppTheme.colors.zaobao.dividerPrimary
            )
        }
    }
}
