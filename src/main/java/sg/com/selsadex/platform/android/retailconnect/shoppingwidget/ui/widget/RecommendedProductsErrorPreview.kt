package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsum

/**
 * Title and subtitle are separate lambdas, each calling loremIpsum() on its own, so both slots get
 * filled.
 */
@WidgetPreview
@Composable
private fun RecommendedProductsErrorPreview() = RecommendedProductsError(
    title = {
        AnnotatedString(
            text = loremIpsum(),
        )
    },
    subtitle = {
        AnnotatedString(
            text = loremIpsum(),
        )
    },
)
