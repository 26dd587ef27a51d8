/*
 * One developer IAP list entry: its type, display label and click action.
 */
package sg.com.selsadex.app.views.developer.iap

data class DeveloperIapItem(
    val type: DeveloperIapItemType,
    val name: String,
    val action: () -> Unit
)
