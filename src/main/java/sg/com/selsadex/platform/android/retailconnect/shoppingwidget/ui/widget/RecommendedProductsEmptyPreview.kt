package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsum

/**
 * The text is a lambda returning AnnotatedString, so the text is built only when the composable
 * calls it.
 */
@WidgetPreview
@Composable
private fun RecommendedProductsEmptyPreview() = RecommendedProductsEmpty(
    text = {
        AnnotatedString(
            text = loremIpsum(),
        )
    },
)
