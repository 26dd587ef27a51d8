/*
 * Kinds of widget item, used as the type of each item's itemType field.
 */
package sg.com.selsadex.network.model.widget

enum class WidgetItemType {
    WidgetGold,
    WidgetCurrency,
    WidgetHoroscope,
    WidgetMovies,
    WidgetEvents,
    WidgetRemedies,
    Unknown,
}
