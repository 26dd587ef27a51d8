/*
 * Builds one line of joined author names, an optional custom byline and a publication. It styles
 * the names and byline in the link colour and the publication in the secondary colour. The text is
 * then copied into a second string that adds underlines and tags at each author name's position.
 * ClickableAuthorText turns tap offsets back into author callbacks.
 */
package sg.com.selsadex.app.views.details.fragments

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import sg.com.selsadex.app.views.details.listeners.AuthorClickListener
import sg.com.selsadex.platformdata.models.network.Author
import sg.com.selsadex.theme.AppTheme

@Composable
fun ArticleDetailsAuthorLayout(
    authors: List<Author>,
    customByLine: String,
    publication: String,
    modifier: Modifier = Modifier,
    listener: AuthorClickListener? = null
) {

    val normalSpanStyle = AppTheme.typography.label2.toSpanStyle().copy(
        color = AppTheme.colors.zaobao.linkInComponentPrimary
    )
    val publicationSpanStyle = AppTheme.typography.label2.toSpanStyle().copy(
        color = AppTheme.colors.textSecondary
    )
    //BUILD ANNOTATED TEXT
    val contentText = buildAnnotatedString {
        // Author names
        if (authors.isNotEmpty()) {
            // Joins names with a comma and space, so authors Alpha and Beta give "Alpha, Beta". A
            // trailing space then separates them from the byline or publication.
            val name = authors.foldIndexed("") { index, acc, author ->
                if (acc.isNotEmpty()) {
                    "$acc, ${author.name}"
                } else {
                    author.name
                }
            }
            withStyle(normalSpanStyle.merge()) {
                append("$name ")
            }
        }

        // Custom byline
        if(customByLine.isNotEmpty())
            // The byline has the link colour, but unlike author names it gets no underline and no
            // click tag.
            withStyle(normalSpanStyle.merge()) {
                append("${customByLine} ")
            }

        // Publication
        if (publication.isNotEmpty()) {
            withStyle(publicationSpanStyle.merge()) {
                append(publication)
            }
        }
    }

    //BUILD CLICKABLE ANNOTATED TEXT
    val clickableText = buildAnnotatedString {
        append(contentText)
        val underlineStyle = SpanStyle(
            textDecoration = TextDecoration.Underline
        )
        authors.forEach {
            val textToAnnotate = it.name

            // Ranges come from the first occurrence of the name in the full text. For "Alpha, Beta
            // Daily", Alpha spans 0 to 5 and Beta spans 7 to 11. The name itself is the tag the
            // tap handler searches for.
            val startIndex = contentText.indexOf(textToAnnotate)
            val endIndex = startIndex + textToAnnotate.length

            addStringAnnotation(
                tag = textToAnnotate,
                annotation = "",
                start = startIndex,
                end = endIndex,
            )

            addStyle(
                style = underlineStyle,
                start = startIndex,
                end = endIndex
            )
        }
        val textToAnnotate = publication
        if (textToAnnotate.isNotEmpty()) {
            // The publication gets a tag but no underline.
            val startIndex = contentText.indexOf(textToAnnotate)
            val endIndex = startIndex + textToAnnotate.length
            addStringAnnotation(
                tag = textToAnnotate,
                annotation = "",
                start = startIndex,
                end = endIndex
            )
        }
    }

    ClickableAuthorText(clickableText, authors, listener, modifier)
}


/**
 * For each author, it checks for an annotation tagged with that name that covers the tapped
 * offset, and if one exists it calls the listener. Authors with identical names share one range,
 * so a tap there notifies each of them.
 */
@Composable
private fun ClickableAuthorText(
    clickableText: AnnotatedString,
    authors: List<Author>,
    listener: AuthorClickListener?,
    modifier: Modifier
) = ClickableText(
        text = clickableText,
        modifier = modifier,
        onClick = { offset ->
        authors.forEach { author ->
            clickableText.getStringAnnotations(author.name, offset, offset)
                .firstOrNull()?.let {
                    listener?.authorClicked(author)
                }
        }
    })
