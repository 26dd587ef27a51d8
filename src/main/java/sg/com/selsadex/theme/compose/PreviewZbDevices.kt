/*
 * Defines a multipreview annotation. Placing it on a composable, or on another annotation class,
 * makes Android Studio render that preview on a phone, a tablet in portrait and a tablet in
 * landscape, each in light and dark mode.
 */
package sg.com.selsadex.theme.compose

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * BINARY retention keeps the annotation in the compiled classes for the preview tooling, but it is
 * not visible to runtime reflection.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS, AnnotationTarget.FUNCTION)
@Preview(device = "spec:width=411dp,height=891dp", name = "Phone Light")
@Preview(device = "spec:width=411dp,height=891dp", name = "Phone Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Preview(device = "spec:width=800dp,height=1280dp,dpi=240", name = "Tablet Portrait Light")
@Preview(device = "spec:width=800dp,height=1280dp,dpi=240", name = "Tablet Portrait Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240", name = "Tablet Landscape Light")
@Preview(device = "spec:width=1280dp,height=800dp,dpi=240", name = "Tablet Landscape Dark", uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL)
@SuppressLint("ComposePreviewNaming")
annotation class PreviewZbDevices
