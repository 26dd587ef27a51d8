/*
 * Composable object, invoked like a function, that shows ReorderableMenuError inset by the padding
 * it is given.
 */
package sg.com.selsadex.app.views.reorderablemenu

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ReorderableMenuErrorLambda {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        ReorderableMenuError(Modifier.padding(padding))
    }
}
