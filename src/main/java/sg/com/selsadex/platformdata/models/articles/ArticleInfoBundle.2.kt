/*
 * Maps the two network article types onto ArticleInfo; the ArticleData version also takes an
 * origin label, a card title and a card number.
 */
package sg.com.selsadex.platformdata.models.articles

import sg.com.selsadex.platformdata.models.network.ArticleData
import sg.com.selsadex.platformdata.models.network.ArticleDetail

fun ArticleDetail.toArticleInfo() = ArticleInfo(
    id = documentId,
    url = url,
    sectionName = section.name,
    isPaid = isPaid,
    title = headline,
    paidMode = paidMode
)

fun ArticleData.toArticleInfo(
    from: String = "",
    cardTitle: String = "",
    cardNumber: String = ""
) = ArticleInfo(
    id = id,
    url = articleUrl,
    from = from,
    sectionName = cardTitle.ifEmpty { section.name },
    isPaid = isPaid,
    title = title,
    paidMode = paidMode,
    cardNumber = cardNumber
)
