/*
 * Plain category holder; only leftItem is optional and only title is mutable.
 */
package sg.com.selsadex.appbt.model

data class Category(
    val categoryId: Int,
    val itemType: Int,
    val leftItem: String? = null,
    var title: String,
    val url: String,
)
