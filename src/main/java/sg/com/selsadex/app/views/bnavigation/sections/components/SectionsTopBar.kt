/*
 * Draws the sections screen's top bar inside the app's SphAppBar: one row holding the
 * brand-coloured title and a search icon button.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.app.theme.toolBarTitle
import sg.com.selsadex.app.widgets.SphAppBar
import sg.com.selsadex.theme.AppTheme

/**
 * The sections listing's top bar: its title and a search button that calls [onSearchClick].
 */
@Composable
fun SectionsTopBar(onSearchClick: () -> Unit) {
    SphAppBar {
        // The row spans the full width with padding on the start side only, and both children are
        // centred vertically.
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = AppTheme.dimens.padding_medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the button leaves, which pushes the search
            // button to the end of the row.
            Text(
                text = stringResource(R.string.title_sections),
                style = toolBarTitle,
                color = AppTheme.colors.zaobao.textBrandPrimary,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onSearchClick) {
                Image(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = stringResource(R.string.search)
                )
            }
        }
    }
}
