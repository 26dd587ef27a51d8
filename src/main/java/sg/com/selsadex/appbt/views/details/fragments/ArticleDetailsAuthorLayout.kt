/*
 * Builds an article byline as one styled string made of author names, a custom byline and the
 * publication, and shows it either as plain text or as tappable text. In the tappable case the
 * byline is copied, each author name is underlined and tagged with that name, and the publication
 * is tagged too. A tap offset is then checked against each author's tag, and a match calls the
 * listener with that author.
 */
package sg.com.selsadex.appbt.views.details.fragments

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.theme.AppTheme
import sg.com.selsadex.appbt.views.details.listeners.AuthorClickListener

@Composable
fun ArticleDetailsAuthorLayout(authors: List<Author>, customByLine: String, publication: String, modifier: Modifier = Modifier, clickable: Boolean = false, authorClickListener: AuthorClickListener? = null) {
  val articleDetailsAuthorLayout = buildAnnotatedString {
    if (authors.isNotEmpty()) {
      // Joins names with ", " by checking whether any name was already collected, so ["A", "B"]
      // becomes "A, B".
      var authorNames = ""
      var isLast = false
      authors.forEach { author ->
        isLast = if (authorNames.isNotEmpty()) {
          true
        } else {
          false
        }
        authorNames = if (isLast) "$authorNames, ${author.name}" else author.name
        isLast = false
      }

      withStyle(style = SpanStyle(color = AppTheme.colors.articleDetailsAuthorAndSourceColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
        // The trailing space separates the names from the custom byline or publication that may
        // follow.
        append("$authorNames ")
      }
    }
    if (customByLine.isNotEmpty()) {
      withStyle(style = SpanStyle(color = AppTheme.colors.articleDetailsCustomByLineColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
        append("$customByLine ")
      }
    }

    if (publication.isNotEmpty()) {
      // The "/ " separator is added only when something precedes the publication, e.g. authors
      // ["A"] and publication "P" give "A / P ".
      val pub = if (authors.isNotEmpty() || customByLine.isNotEmpty()) "/ $publication " else "$publication "

      withStyle(style = SpanStyle(color = AppTheme.colors.articleDetailsAuthorAndSourceColor, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
        append(pub)
      }
    }
  }

  if (clickable) {
    val annotatedString = buildAnnotatedString {

      append(articleDetailsAuthorLayout)

      // apply annotation on the author name
      authors.forEach { author ->
        val authorStartIndex = articleDetailsAuthorLayout.indexOf(author.name)
        val authorEndIndex = authorStartIndex + author.name.length

        // The tag is the author's name, and clickableAuthorText later looks it up by that same
        // name.
        addStringAnnotation(
                tag = author.name,
                annotation = "",
                start = authorStartIndex,
                end = authorEndIndex
        )
        addStyle(
            style = SpanStyle(
                    textDecoration = TextDecoration.Underline
            ),
            start = authorStartIndex,
            end = authorEndIndex
        )
      }

      // apply annotation on the publication name
      if (publication.isNotEmpty()) {
        val publicationStartIndex = articleDetailsAuthorLayout.indexOf(publication)
        // The extra 1 takes in the trailing space after the publication: in "A / P ", start 4 plus
        // length 1 plus 1 gives end 6.
        val publicationEndIndex = publicationStartIndex + publication.length + 1

        addStringAnnotation(
            tag = publication,
            annotation = "",
            start = publicationStartIndex,
            end = publicationEndIndex
        )
      }
    }

    clickableAuthorText(annotatedString, authors, modifier, authorClickListener)
  } else {
    // When not clickable, the styled byline is shown with no annotations or underlines.
    Text(text = articleDetailsAuthorLayout, modifier = modifier)
  }
}

@Composable
fun clickableAuthorText(string: AnnotatedString, authors: List<Author>, modifier: Modifier, listener: AuthorClickListener?) {
  // getStringAnnotations with start and end both set to the tap offset finds the tagged ranges
  // that hold that offset, and each matching author triggers the listener.
  ClickableText(
          text = string,
          modifier = modifier,
          onClick = { offset ->
            authors.forEach { author ->
              string.getStringAnnotations(
                      tag = author.name,
                      start = offset,
                      end = offset
              ).firstOrNull()?.let {
                listener?.authorClicked(author)
              }
            }
          }
  )
}
