/*
 * Shows a circular profile picture that Coil loads from a URL, with the same local drawable
 * painted while loading and if loading fails, plus a themed preview of it. The caller's modifier
 * is extended with a square size, a circle clip and a background.
 */
package sg.com.selsadex.android.card.compose.author.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import sg.com.selsadex.android.card.R
import sg.com.selsadex.android.card.compose.theme.AppTheme
import sg.com.selsadex.commonutil.screen.MainDevicesPreviews

/**
 * defaultImageDrawable must be a drawable resource id, because it is passed to painterResource;
 * size sets both width and height, so 100.dp gives a 100 by 100 square.
 */
@Composable
fun ProfilePicture(imageUrl:String, defaultImageDrawable: Int,
                   modifier: Modifier = Modifier,
                   size: Dp = 100.dp,
                   backgroundColor: Color = Color.Transparent) {
    // Clip comes before background so the background is painted only inside the circle, and Crop
    // fills the whole square before clipping so no empty corners show.
    AsyncImage(

        model = imageUrl,
        contentDescription = stringResource(id = R.string.content_desc_profile_picture),
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor),
        placeholder = painterResource(id = defaultImageDrawable),
        error = painterResource(id = defaultImageDrawable),
        fallback = painterResource(id = defaultImageDrawable),
        contentScale = ContentScale.Crop
    )
}

@MainDevicesPreviews
@Composable
fun ProfilePicturePreview() {
    // Wrapping in AppTheme gives the preview the app's theme.
    AppTheme {
        ProfilePicture(imageUrl = "https://example.com/fake.jpg",
            defaultImageDrawable = R.drawable.profile_image_placeholder,
             size = 100.dp)
    }
}
