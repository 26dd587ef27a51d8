/*
 * Fills the screen with a Surface holding a Scaffold, and passes the Scaffold's inner padding to
 * the error content so it stays clear of the Scaffold's bars.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ReorderableMenuSurfaceLambda {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            content = {
                Scaffold { innerPadding -> ReorderableMenuErrorLambda(innerPadding) }
            }
        )
    }
}
