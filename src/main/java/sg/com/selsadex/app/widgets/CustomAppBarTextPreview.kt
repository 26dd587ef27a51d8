/*
 * A preview composable that shows a centred text line and then a CustomAppBar with composable
 * title content, one close-icon action button and a back handler. The two remembered handlers are
 * separate objects, one for the action and one for navigation.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler

@Composable
fun CustomAppBarTextPreview() {
    Text(
        text = "test composable unit",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    val composableContent = CustomAppBarContent.ComposableContent {
        Text(
            text = "test composable",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
    // remember keeps this handler stable across recompositions, so the action button list built
    // below gets the same onClick each time.
    val testClickHandler = remember {
        ClickActionHandler(5)
    }
    // The list is rebuilt on every recomposition, but its button keeps pointing to the remembered
    // handler.
    val actions = listOf(
        CustomAppBarActionButton(R.drawable.ic_close_keyword_search, onClick = testClickHandler)
    )
    // A separate remembered handler is used for the navigation icon, so it is not the action
    // button's handler.
    val backClickHandler = remember {
        ClickActionHandler(6)
    }
    CustomAppBar(composableContent, actionButtons = actions, onNavigationClick = backClickHandler)
}
