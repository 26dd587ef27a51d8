/*
 * Builds a white header for shared e-paper content, with a logo centered at the top and a bold,
 * centered caption between two horizontal dividers. The caller can set the caption, a base text
 * style and the logo resource. The caller is given the caption's line count after each text
 * layout. Three previews render the header at different widths and styles.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import sg.com.selsadex.platform.android.epaper.ui.R

/**
 * EPaper shared header with an accompanied text and logo drawable.
 *
 * @param modifier modifier to be applied to this item
 * @param text text content of the text header
 * @param textStyle style for the text
 * @param onDateHeaderLineCountChange callback to be invoked after text layout, with line count as parameter
 * @param logo the logo drawable resource to be shown as an image
 */
@Composable
fun EPaperShareHeader(
    modifier: Modifier = Modifier,
    text: String = stringResource(id = R.string.epaper_header_text_default),
    textStyle: TextStyle? = null,
    onDateHeaderLineCountChange: (Int) -> Unit = {},
    @DrawableRes logo: Int = R.drawable.ic_epaper_share_logo
) {
    // Height wraps the children, and the white background is applied after that, so it covers
    // exactly the header's measured area while children stay horizontally centered.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With a null description, accessibility services treat the logo as decorative.
            // Padding comes before height, so the image draws 12dp tall inside a 32dp-tall slot.
            // Under Fit, its width follows the drawable's aspect ratio.
            Image(
                painter = painterResource(logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .height(12.dp),
                contentScale = ContentScale.Fit
            )
        }

        HorizontalDivider()

        // Material3 merges explicit fontSize and fontWeight over the style, so a supplied
        // textStyle governs other attributes such as color. Size stays 10sp and weight bold. The
        // layout callback can run on every layout pass, so the same count may be reported
        // repeatedly.
        Text(
            text = text,
            modifier = Modifier.padding(8.dp),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            onTextLayout = { textLayoutResult ->
                onDateHeaderLineCountChange(textLayoutResult.lineCount)
            },
            style = textStyle ?: TextStyle()
        )

        HorizontalDivider()
    }
}

@Preview(widthDp = 320)
@Composable
private fun EPaperShareHeaderPreview() {
    // Uses the default caption from string resources and the default logo.
    EPaperShareHeader()
}

@Preview(widthDp = 200)
@Composable
private fun EPaperShareHeaderLongerTextPreview() {
    // At 200dp wide this caption is long enough to wrap, so the reported line count exceeds one.
    EPaperShareHeader(text = "A text that is longer than the logo to test the layout divider")
}

@Preview
@Composable
private fun EPaperShareHeaderCustomTextStylePreview() {
    EPaperShareHeader(textStyle = TextStyle(color = Color.Red, fontSize = 20.sp, fontWeight = FontWeight.Normal))
}
