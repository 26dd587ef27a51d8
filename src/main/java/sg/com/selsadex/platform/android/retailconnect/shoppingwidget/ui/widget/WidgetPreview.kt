package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Shows a widget preview in light and in dark mode.
 */
@PreviewLightDark
annotation class WidgetPreview
