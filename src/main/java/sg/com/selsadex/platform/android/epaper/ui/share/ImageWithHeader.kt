/*
 * Lays out a shareable card: a header on top, an image loaded from a URI through Coil or taken
 * from a drawable, and an optional social logo below, all on white. A SubcomposeLayout measures
 * the header and logo first. It gives the image whatever height is left, then composes the header
 * again at the image's measured width so the two line up. The whole block is as wide as the image,
 * with the header and logo centred over it.
 */
package sg.com.selsadex.platform.android.epaper.ui.share

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import sg.com.selsadex.platform.android.commonutil.screen.aspectRatio
import sg.com.selsadex.platform.android.epaper.ui.R

/**
 * imageLoaded runs only when Coil reports a Success state for the request, so with a null URI it
 * does not run from here.
 */
@Composable
internal fun ImageWithHeader(
    modifier: Modifier = Modifier,
    imageUri: Uri? = null,
    imageLoaded: () -> Unit = {},
    @DrawableRes testImage: Int = R.drawable.epaper_test_cover_small,
    header: @Composable (Modifier) -> Unit = { },
    @DrawableRes socialLogoDrawable: Int = R.drawable.ic_epaper_share_social,
    showSocialLogo: Boolean = true,
    dateHeaderLineCount: Int = 1,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current
        // The request turns off hardware bitmaps and skips the memory cache, so the decoded image
        // is a software bitmap and is not served from memory.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .setHeader(
                "User-Agent",
                "Android"
            )
            .data(imageUri)
            .allowHardware(false)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()
        // rememberAsyncImagePainter is called whether or not a URI is given, so the composition's
        // call sequence stays the same and only the chosen painter varies.
        val asyncImagePainter = rememberAsyncImagePainter(model = imageRequest, onState = {
            if (it is AsyncImagePainter.State.Success) {
                imageLoaded.invoke()
            }
        })
        val painter = if (imageUri != null) asyncImagePainter else painterResource(id = testImage)

        // The aspect ratio comes from the URI, else from the test drawable, else 1 (square).
        SubcomposeLayout(Modifier.background(Color.White)) { constraints ->
            val aspectRatio = imageUri?.aspectRatio(context)
                ?: AppCompatResources.getDrawable(context, testImage)?.aspectRatio() ?: 1f
            // Slot ids: 0 header, 1 image, 2 header sized to the image, 3 social logo
            val top = subcompose(0) {
                header(
                    Modifier
                        .background(Color.White)
                )
            }.first().measure(constraints)

            // The logo is always measured, even when hidden; showSocialLogo only decides whether
            // its height is reserved and whether it is placed.
            val socialLogo = subcompose(3) {
                SocialLogo(
                    drawable = socialLogoDrawable
                )
            }.first().measure(constraints)

            // In case of date header, add some extra space below the date header
            val extraSpaceForLongDate = (top.height * (dateHeaderLineCount - 1) * 0.3).toInt()

            // The photo gets whatever height the header, its extra date space and the shown logo
            // leave. For example, with maxHeight 1000, a 80 px one-line header and a 40 px logo,
            // the limit is 880.
            val photoConstraints = Constraints(
                maxHeight = constraints.maxHeight - top.height - extraSpaceForLongDate - (if (showSocialLogo) socialLogo.height else 0),
                maxWidth = constraints.maxWidth,
            )

            // The photo is measured against the reduced height limit with a zero minimum, so its
            // aspect ratio and 6 dp padding set its size. With an 80 px header and
            // dateHeaderLineCount 3, the extra date space is 80 * 2 * 0.3 = 48 px; one line adds
            // none.
            val photo =
                subcompose(1) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .padding(6.dp)
                            .aspectRatio(aspectRatio)
                            .background(Color.White),
                    )
                }.first().measure(constraints = photoConstraints)


            // Slot 2 composes the header again at the photo's width so it wraps to match the
            // image, but the vertical offsets below still use top.height from slot 0.
            val topConstrained = subcompose(2) {
                header(
                    Modifier
                        .width(photo.width.toDp())
                        .background(Color.White)
                )
            }.first().measure(constraints)

            // The header sits at the top and the photo below the header plus the extra space. The
            // logo goes under the photo, and the header and logo are each centred by (photo.width
            // - width) / 2.
            layout(
                photo.width,
                top.height + extraSpaceForLongDate + photo.height + if (showSocialLogo) socialLogo.height else 0,
            ) {
                val topPlaceable = topConstrained
                topPlaceable.place(x = (photo.width - topPlaceable.width) / 2, y = 0)
                photo.place(0, top.height + extraSpaceForLongDate)
                if (showSocialLogo) {
                    val logoPlaceable = socialLogo
                    logoPlaceable.place(
                        (photo.width - logoPlaceable.width) / 2,
                        top.height + extraSpaceForLongDate + photo.height
                    )
                }
            }
        }
    }
}

/**
 * With no URI, this preview draws the landscape test drawable and takes its aspect ratio from it.
 */
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Composable
private fun ImageWithHeaderHorizontalPreview() {
    ImageWithHeader(testImage = R.drawable.crop_image_test_horizontal)
}


/**
 * Same drawable path as above, using the portrait test image on the default preview device.
 */
@Preview
@Composable
private fun ImageWithHeaderPreview() {
    ImageWithHeader(testImage = R.drawable.crop_image_test_vertical)
}
