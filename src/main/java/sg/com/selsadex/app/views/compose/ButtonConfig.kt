package sg.com.selsadex.app.views.compose

// Data class to define a single button
data class ButtonConfig(
    val size: ZbButton.Size,
    val hierarchy: ZbButton.Hierarchy,
    val text: String,
    val label: ZbButton.Label
)
