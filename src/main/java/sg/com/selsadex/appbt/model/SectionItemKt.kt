/*
 * Shared constant "url", reached from Java through class SectionItemKt.
 */
@file:JvmName("SectionItemKt")

package sg.com.selsadex.appbt.model

const val URL_SECTION_ITEM_TYPE: String = "url"
