/*
 * Maps a name to the first Publication whose publicationName matches it ignoring case, else null.
 */
@file:JvmName("PublicationKt")

package sg.com.selsadex.platform.android.epaper.data

fun String.toPublication() = Publication.entries.firstOrNull { it.publicationName.equals(this, ignoreCase = true) }
