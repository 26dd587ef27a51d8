/*
 * One category entry in which only title is mutable and leftItem is optional.
 */
package sg.com.selsadex.app.model

data class Category(
    val categoryId: Int,
    val itemType: Int,
    val leftItem: String? = null,
    var title: String,
    val url: String
)
