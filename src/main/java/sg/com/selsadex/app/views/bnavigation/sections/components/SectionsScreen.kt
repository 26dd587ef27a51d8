/*
 * Renders the sections tab as a themed scaffold with a search top bar over a scrolling list of
 * section rows. The list is read from the view model's flow, so each new emission redraws the
 * rows, and every row receives the same listener that handles search.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components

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
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.theme.sectionPadding
import sg.com.selsadex.appbt.views.bnavigation.sections.SectionsViewModel
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener
import sg.com.selsadex.theme.AppTheme

@Composable
fun SectionsScreen(
    viewModel: SectionsViewModel,
    sectionsListingClickListener: OnSectionListingClickListener
) {
    // Read here because composition locals are only available during composition, not inside the
    // click lambda that uses it later.
    val context = LocalContext.current
    AppTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Scaffold(topBar = {
                SectionsTopBar(
                    {
                        sectionsListingClickListener.onSearchClickListener(
                            context
                        )
                    }
                )
            }) { innerPadding ->
                Column(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // collectAsState with no initial value exists only for StateFlow, so the first
                    // frame shows the flow's current value and each later emission recomposes this
                    // column.
                    val sectionList = viewModel.sectionList.collectAsState().value
                    SectionList(sectionList, sectionsListingClickListener)
                }
            }
        }
    }
}

@Composable
private fun SectionList(
    list: List<SectionItem>,
    listener: OnSectionListingClickListener
) {
    // Composes only the rows currently on screen; an empty list draws nothing and shows no
    // placeholder.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = sectionPadding)
    ) {
        // No key is given, so rows are tracked by position, and inserting or removing an item
        // shifts any state held by the rows after it.
        items(list) {
            SectionsItem(it, listener)
        }
    }
}
