/*
 * Multipreview annotation that renders a composable at five fixed widths, from 1200dp down to
 * 320dp, each with a background at 80 dpi and named by its width.
 */
package sg.com.selsadex.commonutil.screen

import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, name = "1200 WIDTH", device = "spec:width=1200dp,height=800dp,dpi=80")
@Preview(showBackground = true, name = "960 WIDTH", device = "spec:width=960dp,height=600dp,dpi=80")
@Preview(showBackground = true, name = "800 WIDTH", device = "spec:width=800dp,height=800dp,dpi=80")
@Preview(showBackground = true, name = "640 WIDTH", device = "spec:width=640dp,height=360dp,dpi=80")
@Preview(showBackground = true, name = "320 WIDTH", device = "spec:width=320dp,height=780dp,dpi=80")
annotation class AllSizesPreview
