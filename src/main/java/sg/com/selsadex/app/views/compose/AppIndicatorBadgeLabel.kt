/*
 * Draws a rounded badge whose background colour comes from Usage and whose minimum height comes
 * from Size, with a short text label centred inside it. The option enums are grouped in an object
 * with the same name as the composable, so callers write AppIndicatorBadgeLabel.Size.SMALL and
 * similar. A preview renders one badge for each Usage at the default size.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabel.Content
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabel.Hierarchy
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabel.Size
import sg.com.selsadex.app.views.compose.AppIndicatorBadgeLabel.Usage
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun AppIndicatorBadgeLabel(
    modifier: Modifier = Modifier,
    text: String? = null,
    size: Size = Size.SMALL,
    usage: Usage = Usage.DEFAULT,
    hierarchy: Hierarchy = Hierarchy.DEFAULT,
    content: Content = Content.TEXT,
) {
    // Each Usage maps to one colour resource, and the resource is resolved with colorResource when
    // the background is drawn.
    val focusedColor = when(usage) {
        Usage.DEFAULT -> R.color.background_secondary
        Usage.BRAND_SECONDARY -> R.color.background_brand_secondary
        Usage.SUBSCRIBER -> R.color.background_subscriber_primary
        Usage.OVERLAY -> R.color.background_overlay_secondary
    }

    // These are minimum heights only. A SMALL badge is at least 24dp tall but grows if its text
    // needs more room.
    val height = when(size) {
        Size.EXTRA_SMALL -> 18.dp
        Size.SMALL -> 24.dp
        Size.MEDIUM -> 30.dp
        Size.LARGE -> 40.dp
    }

    // The text colour is the on-dark colour for every Usage, so only the background changes
    // between usages.
    val textStyle = AppTheme.typography.label1.copy(color = AppTheme.colors.zaobao.textOnDark)

    // sizeIn comes before wrapContentSize and background, so the circle-shaped background fills
    // the wrapped size and turns into a pill when the text is wider than the height.
    Box(
        modifier = modifier
            .sizeIn(minHeight = height)
            .wrapContentSize()
            .padding(0.dp)
            .background(
                color = colorResource(focusedColor),
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        when (content) {
            Content.ICON, Content.ICON_TWO -> {}
            // A null text becomes an empty string, so the badge still draws an empty pill at its
            // minimum height. The extra 1dp of bottom padding raises the text slightly.
            Content.TEXT -> Text(
                modifier = Modifier
                    .padding(
                        start = 8.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 1.dp,
                    )
                    .align(Alignment.Center),
                text = text.orEmpty(),
                style = textStyle,
            )
        }
    }
}

/**
 * All four badges use the default SMALL size and TEXT content, so the preview only compares
 * background colours.
 */
@PhonePreviews
@Composable
fun PreviewAppIndicatorBadgeLabel() {
    AppTheme {
        FlowRow(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AppIndicatorBadgeLabel(text = "Default", usage = Usage.DEFAULT)
            AppIndicatorBadgeLabel(text = "Brand Secondary", usage = Usage.BRAND_SECONDARY)
            AppIndicatorBadgeLabel(text = "Subscriber", usage = Usage.SUBSCRIBER)
            AppIndicatorBadgeLabel(text = "Overlay", usage = Usage.OVERLAY)
        }
    }
}

/**
 * The options of [AppIndicatorBadgeLabel]: its minimum height, background colour, emphasis and
 * what it holds.
 */
object AppIndicatorBadgeLabel {
    /**
     * These map to minimum heights of 18, 24, 30 and 40dp.
     */
    enum class Size { EXTRA_SMALL, SMALL, MEDIUM, LARGE }

    enum class Usage { DEFAULT, BRAND_SECONDARY, SUBSCRIBER, OVERLAY }

    enum class Hierarchy { DEFAULT, SECONDARY }

    enum class Content { TEXT, ICON, ICON_TWO }
}
