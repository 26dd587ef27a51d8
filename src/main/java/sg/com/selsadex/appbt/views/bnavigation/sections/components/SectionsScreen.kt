/*
 * Shows a full-screen, themed list of sections taken from the view model's state flow, with a top
 * bar whose search action passes the current context to the listener. SectionsScreen collects the
 * list as Compose state so the screen redraws on each new value, then hands the list and the
 * listener to the private SectionList. SectionList draws one SectionsItem per entry in a lazy
 * column. One listener object takes both search clicks and item clicks.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import sg.com.selsadex.app.views.bnavigation.sections.components.SectionsTopBar
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.theme.sectionPadding
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel
import sg.com.selsadex.appbt.views.bnavigation.sections.listener.OnSectionListingClickListener

@Composable
fun SectionsScreen(viewModel: SectionsViewModel,sectionsListingClickListener: OnSectionListingClickListener) {
    // The context must be read here, during composition, because the onSearchClick lambda runs
    // outside composition, where composition locals cannot be read.
    val context = LocalContext.current

    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                topBar = {
                    SectionsTopBar(
                        onSearchClick = {
                            sectionsListingClickListener.onSearchClickListener(context)
                        }
                    )
                },
            ) {
                // padding(it) applies the Scaffold's content padding so the list starts below the
                // top bar instead of behind it.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // collectAsState keeps a subscription while this stays composed, and each new
                    // list triggers recomposition; an empty list draws nothing.
                    SectionList(
                        sections = viewModel.sectionList.collectAsState().value,
                        sectionsListingClickListener = sectionsListingClickListener,
                    )
                }
            }
        }
    }
}

@Composable
private fun SectionList(
    sections: List<SectionItem>,
    sectionsListingClickListener: OnSectionListingClickListener,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sectionPadding),
    ) {
        // With no key given, items are tracked by position, so reordering the list recomposes rows
        // by index.
        items(sections) {
            SectionsItem(it, sectionsListingClickListener)
        }
    }
}
