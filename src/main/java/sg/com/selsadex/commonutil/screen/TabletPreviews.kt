/*
 * Multipreview annotation for large screens in the tablet group. It shows an 800x1280dp tablet in
 * portrait and landscape at 160 dpi, plus two desktop-sized windows at 96 dpi with 16:9 and 16:10
 * proportions.
 */
package sg.com.selsadex.commonutil.screen

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Tablet (Widescreen) Portrait",
    group = "tablet",
    device = "spec:width=800dp,height=1280dp,dpi=160,orientation=portrait",
)
@Preview(
    name = "Tablet (Widescreen) Landscape",
    group = "tablet",
    device = "spec:width=1280dp,height=800dp,dpi=160,orientation=landscape",
)
@Preview(
    name = "Desktop Wide (Fullscreen) 1600x900",
    group = "tablet",
    device = "spec:width=1600dp,height=900dp,dpi=96",
)
@Preview(
    name = "Desktop Wide (Fullscreen) 1800x1125",
    group = "tablet",
    device = "spec:width=1800dp,height=1125dp,dpi=96",
)
annotation class TabletPreviews
