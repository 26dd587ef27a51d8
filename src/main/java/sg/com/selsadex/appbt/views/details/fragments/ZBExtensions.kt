/*
 * Adds article byline, credit, kicker and source rows to a FlexboxLayout, each as a single view
 * built by a view holder's createView. Each function adds nothing when its list or string is
 * empty.
 */
package sg.com.selsadex.appbt.views.details.fragments

import com.google.android.flexbox.FlexboxLayout
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.model.Author
import sg.com.selsadex.appbt.model.AuthorGroup
import sg.com.selsadex.appbt.model.Credit
import sg.com.selsadex.appbt.views.details.viewholders.ArticleKickerViewHolder
import sg.com.selsadex.appbt.views.details.viewholders.ArticleSourceViewHolder
import sg.com.selsadex.appbt.views.details.viewholders.ZBAuthorNameViewHolder

fun FlexboxLayout.addAuthors(authors: List<Author>) {
    if (authors.isNotEmpty()) {
        var authorNames = ""
        // Joins the names with ", ", so authors A and B give "A, B".
        authors.forEach { author ->
            authorNames = if (authorNames.isNotEmpty()) {
                authorNames.plus(", ").plus(author.name)
            } else {
                author.name
            }
        }
        // Author rows pass the article_detail_author_and_source colour, while the other byline
        // rows pass no colour.
        addView(ZBAuthorNameViewHolder.createView(context, this, AuthorGroup(authorsCommaSeparated = authorNames), R.color.article_detail_author_and_source))
    }
}

fun FlexboxLayout.addCredits(credits: List<Credit>) {
    if (credits.isNotEmpty()) {
        // Groups credit names by type so that each type becomes one row; for example, two credits
        // of type photo named X and Y give "X, Y" under photo. HashMap iteration order is not
        // defined, so the rows may not follow the input order.
        val creditList = HashMap<String, String>()
        credits.forEach { credit ->
            if (credit.type.isEmpty()) {
                return@forEach
            }
            if (creditList.containsKey(credit.type)) {
                creditList[credit.type] = creditList[credit.type].plus(", ").plus(credit.name)
            } else {
                creditList[credit.type] = credit.name
            }
        }
        creditList.forEach { flow ->
            addView(ZBAuthorNameViewHolder.createView(context, this, AuthorGroup(flow.key, flow.value)))
        }
    }
}

fun FlexboxLayout.addCustomByline(customByline: String) {
    if (customByline.isNotEmpty()) {
        addView(ZBAuthorNameViewHolder.createView(context, this, AuthorGroup(authorsCommaSeparated = customByline)))
    }
}

fun FlexboxLayout.addKicker(kicker: String) {
    if (kicker.isNotEmpty()) {
        addView(ArticleKickerViewHolder.createView(context, this, kicker))
    }
}

fun FlexboxLayout.addSource(showDivider: Boolean, source: String) {
    if (source.isNotEmpty()) {
        addView(ArticleSourceViewHolder.createView(context, this, showDivider, source))
    }
}
