/*
 * Supplies the region-picker screen body as a composable lambda that takes the host's
 * PaddingValues. The lambda lists three region options (SG, GLOBAl, CN) in a scrollable column,
 * then a confirm button. An option is highlighted when it equals selectedRegion. A tap writes that
 * region into the shared MutableState, which recomposes the highlight, and then reports it through
 * onRegionSelected. The confirm button only calls onConfirm, so whatever happens after selection
 * is left to the caller.
 */
package sg.com.selsadex.app.views.bnavigation.account.regional

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.text.backgroundPrimaryColor
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.ZbButton
import sg.com.selsadex.network.publications.Region
import sg.com.selsadex.theme.AppTheme

/**
 * Calling this function only builds the lambda; the column, string lookups and scroll state are
 * composed when the host invokes it with padding. Because the background is applied before the
 * padding, the colour also fills the padded area. Because the scroll is applied after the padding,
 * content scrolls inside the padding.
 */
@Composable
fun RegionalSettingsContent(
    onConfirm: () -> Unit,
    selectedRegion: MutableState<Region>,
    onRegionSelected: (Region) -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = backgroundPrimaryColor(AppTheme))
            .padding(innerPadding)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // This column left-aligns the options within 20dp side margins, while the outer column
        // centres the confirm button below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Leaves a 16dp gap above the first option.
            Spacer(modifier = Modifier.height(16.dp))

            // Singapore Option
            RegionalOptionItem(
                title = stringResource(id = R.string.region_selection_singapore_title),
                subtitle = stringResource(id = R.string.region_selection_singapore_description),
                region = Region.SG,
                selected = selectedRegion.value == Region.SG,
                onClick = {
                    selectedRegion.value = Region.SG
                    onRegionSelected(Region.SG)
                }
            )

            // Global Option
            RegionalOptionItem(
                title = stringResource(id = R.string.region_selection_global_title),
                subtitle = stringResource(id = R.string.region_selection_global_description),
                region = Region.GLOBAl,
                selected = selectedRegion.value == Region.GLOBAl,
                onClick = {
                    selectedRegion.value = Region.GLOBAl
                    onRegionSelected(Region.GLOBAl)
                }
            )

            // China Option
            RegionalOptionItem(
                title = stringResource(id = R.string.region_selection_china_title),
                subtitle = stringResource(id = R.string.region_selection_china_description),
                region = Region.CN,
                selected = selectedRegion.value == Region.CN,
                onClick = {
                    selectedRegion.value = Region.CN
                    onRegionSelected(Region.CN)
                }
            )
        }

        // Confirm Button
        ZbButton(
            modifier = Modifier.padding(vertical = 16.dp),
            size = ZbButton.Size.LARGE,
            hierarchy = ZbButton.Hierarchy.PRIMARY,
            label = ZbButton.Label.TEXT_ONLY,
            text = stringResource(id = R.string.region_selection_confirm_button),
            onClick = onConfirm
        )
    }
}
