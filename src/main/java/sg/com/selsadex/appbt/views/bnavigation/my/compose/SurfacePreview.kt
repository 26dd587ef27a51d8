/*
 * Draws introPreview inside a Material Surface that fills all available space, passing the lambda
 * itself as the Surface content.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val surfacePreview: @Composable (() -> Unit) = {
    Surface(modifier = Modifier.fillMaxSize(), content = introPreview)
}
