/*
 * Converts Keyword to and from rows by id and name; new rows are DEFAULT.
 */
@file:JvmName("KeywordItemKt")

package sg.com.selsadex.appbt.views.details.keyword

import sg.com.selsadex.appbt.model.Keyword

fun KeywordItem.toKeyword() = Keyword(this.id, this.name)

fun Keyword.toKeywordItem() = KeywordItem(this.id, this.name, KeywordType.DEFAULT)
