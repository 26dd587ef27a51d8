/*
 * A preview composable that shows a centred text line and then a CustomAppBar with composable
 * title content and a back handler, but no action buttons. The first Text is emitted outside the
 * app bar and goes to whatever layout calls this function.
 */
package sg.com.selsadex.app.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import sg.com.selsadex.app.views.search.compose.components.ClickActionHandler

@Composable
fun CustomAppBarNoActionPreview() {
    Text(
        text = "test composable unit",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center
    )
    // The lambda is wrapped as ComposableContent, so CustomAppBar draws this Text as its title
    // area.
    val composableContent = CustomAppBarContent.ComposableContent {
        Text(
            text = "test composable",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
    // remember keeps one handler instance across recompositions, so CustomAppBar gets the same
    // object each time.
    val backClickHandler = remember {
        ClickActionHandler(7)
    }
    CustomAppBar(composableContent, onNavigationClick = backClickHandler)
}
