package sg.com.selsadex.app.views.tutorial

/**
 * Zero is never a valid resource id; set layout, imageId and buttonId before showing.
 */
data class ResourceIds(
    var imageId: Int = 0,
    var buttonId: Int = 0,
    var displayKey: String = "",
    var layout: Int = 0,
    var triggerScreen: TriggerScreen = TriggerScreen.NONE
)
