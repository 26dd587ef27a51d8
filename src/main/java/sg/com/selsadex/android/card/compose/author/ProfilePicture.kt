/*
 * Shows a circular, cropped profile image loaded asynchronously from a URL with Coil. One drawable
 * stands in for the loading, error and fallback states, and a themed preview renders it on the
 * main device sizes.
 */
package sg.com.selsadex.android.card.compose.author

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
import sg.com.selsadex.android.card.R as CardModuleR
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun ProfilePicture(
    imageUrl: String,
    placeholderRes: Int,
    modifier: Modifier = Modifier,
    size: Dp = 100.dp,
    backgroundColor: Color = Color.Transparent,
) {
    // Size is fixed before the circle clip, so the background is painted only inside the circle.
    // The same placeholderRes is reused for placeholder, error and fallback.
    AsyncImage(
        model = imageUrl,
        contentDescription = stringResource(CardModuleR.string.content_desc_profile_picture),
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(backgroundColor),
        placeholder = painterResource(placeholderRes),
        error = painterResource(placeholderRes),
        fallback = painterResource(placeholderRes),
        contentScale = ContentScale.Crop,
    )
}

@MainDevicesPreviews
@Composable
fun ProfilePicturePreview() {
    AppTheme {
        // "Name" is not a loadable URL, so the image falls back to placeholderRes.
        ProfilePicture(
            imageUrl = "Name", placeholderRes = android.R.drawable.ic_menu_mylocation,
        )
    }
}
