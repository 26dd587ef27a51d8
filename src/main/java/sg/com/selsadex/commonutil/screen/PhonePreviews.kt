/*
 * Multipreview annotation for a 360x640dp phone, shown in portrait at two densities and in
 * landscape at one.
 */
package sg.com.selsadex.commonutil.screen

import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Phone Portrait",
    group = "phone",
    device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=160",
)
/**
 * Has the same name as the entry above and differs only in dpi, 480 instead of 160.
 */
@Preview(
    name = "Phone Portrait",
    group = "phone",
    device = "spec:shape=Normal,width=360,height=640,unit=dp,dpi=480",
)
@Preview(
    name = "Phone Landscape",
    group = "phone",
    device = "spec:shape=Normal,width=640,height=360,unit=dp,dpi=480",
)
annotation class PhonePreviews
