package app.compose.lambdas

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import sg.com.selsadex.app.analytic.impression
import sg.com.selsadex.app.analytic.localImpressionState
import sg.com.selsadex.app.analytic.rememberImpressionState

// kinds 0 and 1 render button text (primary: text, secondary: style);
// any other kind attaches impression tracking to a modifier (primary: key, secondary: callback)
class ComposeContentLambda(
    private val kind: Int,
    private val primary: Any,
    private val secondary: Any
):@Composable (Any?)->Any{
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0, 1 -> {
                // Kinds 0 and 1 render the same way, and p1 is ignored.
                Text(text = primary as String, style = secondary as TextStyle)
                Unit
            }
            else -> {
                val modifier = p1 as Modifier
                // A state provided through the composition local is reused; otherwise one is
                // remembered at this call site.
                val state = localImpressionState.current ?: rememberImpressionState()
                // The returned modifier is the result, so callers must chain it.
                modifier.impression(primary, state, secondary as (Any) -> Unit)
            }
        }
    }
}
