/*
 * Bundles six Compose previews into one annotation: a phone, a portrait tablet and a landscape
 * tablet, each shown once in light mode and once in dark mode. Putting it on a composable, or on
 * another annotation class, makes the preview tooling render every one of these specs.
 */
package sg.com.selsadex.android.compose

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@SuppressLint("ComposePreviewNaming")
@Preview(
    device = "spec:width=411dp,height=891dp",
    name = "Phone Light",
)
/**
 * Dark variants OR the night flag with the normal UI type to build a full uiMode value, while
 * light variants leave uiMode unset.
 */
@Preview(
    device = "spec:width=411dp,height=891dp",
    name = "Phone Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
@Preview(
    device = "spec:width=800dp,height=1280dp,dpi=240",
    name = "Tablet Portrait Light",
)
@Preview(
    device = "spec:width=800dp,height=1280dp,dpi=240",
    name = "Tablet Portrait Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240",
    name = "Tablet Landscape Light",
)
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240",
    name = "Tablet Landscape Dark",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
)
annotation class PreviewZbDevices
