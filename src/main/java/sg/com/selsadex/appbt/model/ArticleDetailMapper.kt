/*
 * Converts article details between the network models from the platform data package (imported
 * under Bt aliases) and the app's model types, in both directions. The top-level fromJson and
 * toJson rebuild a whole article field by field. They pass scalars through unchanged and send
 * every nested object or list element to a matching overload, which copies its fields into the
 * other side's type. Kotlin picks each overload from the argument's static type, so one name
 * serves every nested type. The class holds no state, so its calls need no order and one instance
 * can be reused.
 */
package sg.com.selsadex.appbt.model

import sg.com.selsadex.platformdata.models.network.ArticleAttachment as BtAttachment
import sg.com.selsadex.platformdata.models.network.ArticleDetail as BtArticleDetail
import sg.com.selsadex.platformdata.models.network.ArticleImage as BtArticleImage
import sg.com.selsadex.platformdata.models.network.ArticlePodcast as BtPodcast
import sg.com.selsadex.platformdata.models.network.ArticleSponsor as BtArticleSponsor
import sg.com.selsadex.platformdata.models.network.ArticleVideo as BtVideo
import sg.com.selsadex.platformdata.models.network.Author as BtAuthor
import sg.com.selsadex.platformdata.models.network.BulletPoints
import sg.com.selsadex.platformdata.models.network.Credit as BtCredit
import sg.com.selsadex.platformdata.models.network.Display as BtDisplay
import sg.com.selsadex.platformdata.models.network.External as BtExternal
import sg.com.selsadex.platformdata.models.network.Keyword as BtKeyword
import sg.com.selsadex.platformdata.models.network.Package as BtPackage
import sg.com.selsadex.platformdata.models.network.Section as BtSection
import sg.com.selsadex.platformdata.models.network.Sentiment
import sg.com.selsadex.platformdata.models.network.Translation as BtTranslation

/**
 * The mapper has no fields, so any number of conversions can run through one instance and share
 * nothing through it.
 */
class ArticleDetailMapper() {
    /**
     * Builds the app ArticleDetail from the network one. Lists go through map, so each output list
     * keeps the length and order of its input, and an empty list gives an empty list. For example,
     * two authors become two Author objects in the same order, and an article with no images gets
     * an empty images list. Section, sentiment, external and translation go to single-object
     * overloads whose parameters are non-null types, so by type these fields are always present.
     */
    fun fromJson(json: BtArticleDetail): ArticleDetail {
        return json.run {
            // Inside json.run, bare names such as body and headline read the network article's
            // properties, and scalars and strings are handed over unchanged.
            ArticleDetail(
                authors = authors.map { fromJson(it) },
                attachments = attachments.map { fromJson(it) },
                body = body,
                contentPreview = contentPreview,
                documentId = documentId,
                headline = headline,
                images = images.map { fromJson(it) },
                keywords = keywords.map { fromJson(it) },
                bulletPoints = bulletPoints.map { fromJson(it) },
                kicker = kicker,
                isPaid = isPaid,
                isFullContent = isFullContent,
                showRegWall = showRegWall,
                podcasts = podcasts.map { fromJson(it) },
                publishedTime = publishedTime,
                readingTime = readingTime,
                section = fromJson(section),
                isSponsored = isSponsored,
                sponsors = sponsors.map { fromJson(it) },
                subHeadline = subHeadline,
                teaser = teaser,
                updatedTime = updatedTime,
                url = url,
                externalUrl = externalUrl,
                videos = videos.map { fromJson(it) },
                sentiment = fromJson(sentiment),
                display = display.run {
                    // Display has no overload of its own, so it is copied here. Within
                    // display.run, bare names resolve first to the display's properties rather
                    // than the article's.
                    Display(
                        articleMedia = articleMedia,
                        comment = comment,
                        type = type,
                        brandedContent = brandedContent,
                        sponsoredContent = sponsoredContent,
                        updatedTimestamp = updatedTimestamp
                    )
                },
                publication = publication,
                customByline = customByline,
                credits = credits.map { fromJson(it) },
                packages = packages.map { fromJson(it) },
                printFlag = printFlag,
                bottomProfile = bottomProfile,
                audioUrl = audioUrl,
                giftStatus = giftStatus,
                external = fromJson(external),
                translation = fromJson(translation)
            )
        }
    }

    /**
     * Mirrors the fromJson above in the other direction: the same fields are rebuilt into the
     * network type, with nested lists and objects passed to the toJson overloads. A field added to
     * only one of these two methods is carried in that direction alone.
     */
    fun toJson(obj: ArticleDetail): BtArticleDetail {
        return obj.run {
            BtArticleDetail(
                authors = authors.map { toJson(it) },
                attachments = attachments.map { toJson(it) },
                body = body,
                contentPreview = contentPreview,
                documentId = documentId,
                headline = headline,
                images = images.map { toJson(it) },
                keywords = keywords.map { toJson(it) },
                bulletPoints = bulletPoints.map { toJson(it) },
                kicker = kicker,
                isPaid = isPaid,
                isFullContent = isFullContent,
                showRegWall = showRegWall,
                podcasts = podcasts.map { toJson(it) },
                publishedTime = publishedTime,
                readingTime = readingTime,
                section = toJson(section),
                isSponsored = isSponsored,
                sponsors = sponsors.map { toJson(it) },
                subHeadline = subHeadline,
                teaser = teaser,
                updatedTime = updatedTime,
                url = url,
                externalUrl = externalUrl,
                videos = videos.map { toJson(it) },
                sentiment = toJson(sentiment),
                display = display.run {
                    // The network Display is built inline as well, taking the same six fields from
                    // the app display.
                    BtDisplay(
                        articleMedia = articleMedia,
                        comment = comment,
                        type = type,
                        brandedContent = brandedContent,
                        sponsoredContent = sponsoredContent,
                        updatedTimestamp = updatedTimestamp
                    )
                },
                publication = publication,
                customByline = customByline,
                credits = credits.map { toJson(it) },
                packages = packages.map { toJson(it) },
                printFlag = printFlag,
                bottomProfile = bottomProfile,
                audioUrl = audioUrl,
                giftStatus = giftStatus,
                external = toJson(external),
                translation = toJson(translation)
            )
        }
    }

    /**
     * The Keyword overloads copy id and name one to one, so toJson and fromJson are exact inverses
     * for these two fields.
     */
    fun toJson(obj: Keyword): BtKeyword {
        return obj.run {
            BtKeyword(
                id = id,
                name = name
            )
        }
    }

    fun fromJson(json: BtKeyword): Keyword {
        return json.run {
            Keyword(
                id = id,
                name = name
            )
        }
    }

    /**
     * BulletPoints is the network type on both sides, so this method and the fromJson below only
     * build a fresh instance with the same point. This lets the article mappers treat bulletPoints
     * like every other list.
     */
    fun toJson(obj: BulletPoints): BulletPoints {
        return obj.run {
            BulletPoints(point = point)
        }
    }

    fun fromJson(json: BulletPoints): BulletPoints {
        return json.run {
            BulletPoints(point = point)
        }
    }

    /**
     * Author mapping copies all nine fields, from included, unchanged in either direction; no
     * field is trimmed or checked.
     */
    fun toJson(obj: Author): BtAuthor {
        return obj.run {
            BtAuthor(
                description = description,
                designation = designation,
                email = email,
                id = id,
                location = location,
                name = name,
                photo = photo,
                twitter = twitter,
                from = from
            )
        }
    }

    fun fromJson(json: BtAuthor): Author {
        return json.run {
            Author(
                description = description,
                designation = designation,
                email = email,
                id = id,
                location = location,
                name = name,
                photo = photo,
                twitter = twitter,
                from = from
            )
        }
    }

    /**
     * The Credit order is copied as a value only. The credits list keeps its incoming order and is
     * not sorted by it.
     */
    fun toJson(obj: Credit): BtCredit {
        return obj.run {
            BtCredit(
                name = name,
                type = type,
                order = order
            )
        }
    }

    fun fromJson(json: BtCredit): Credit {
        return json.run {
            Credit(
                name = name,
                type = type,
                order = order
            )
        }
    }

    /**
     * Image mapping carries the large, medium and thumbnail values and rotator as they are; no
     * size is chosen or derived here.
     */
    fun toJson(obj: ArticleImage): BtArticleImage {
        return obj.run {
            BtArticleImage(
                caption = caption,
                copyright = copyright,
                credit = credit,
                filename = filename,
                id = id,
                large = large,
                medium = medium,
                name = name,
                source = source,
                thumbnail = thumbnail,
                url = url,
                rotator = rotator
            )
        }
    }

    fun fromJson(json: BtArticleImage): ArticleImage {
        return json.run {
            ArticleImage(
                caption = caption,
                copyright = copyright,
                credit = credit,
                filename = filename,
                id = id,
                large = large,
                medium = medium,
                name = name,
                source = source,
                thumbnail = thumbnail,
                url = url,
                rotator = rotator
            )
        }
    }

    /**
     * The sponsor, podcast and attachment pairs below each copy their two fields and nothing else.
     */
    fun toJson(obj: ArticleSponsor): BtArticleSponsor {
        return obj.run {
            BtArticleSponsor(
                text = text,
                url = url
            )
        }
    }

    fun fromJson(json: BtArticleSponsor): ArticleSponsor {
        return json.run {
            ArticleSponsor(
                text = text,
                url = url
            )
        }
    }

    fun toJson(obj: ArticlePodcast): BtPodcast {
        return obj.run {
            BtPodcast(
                provider = provider,
                url = url
            )
        }
    }

    fun fromJson(json: BtPodcast): ArticlePodcast {
        return json.run {
            ArticlePodcast(
                provider = provider,
                url = url
            )
        }
    }

    fun toJson(obj: ArticleAttachment): BtAttachment {
        return obj.run {
            BtAttachment(
                name = name,
                url = url
            )
        }
    }

    fun fromJson(json: BtAttachment): ArticleAttachment {
        return json.run {
            ArticleAttachment(
                name = name,
                url = url
            )
        }
    }

    /**
     * Video mapping copies all eleven fields in both directions, so a model-to-network-to-model
     * round trip gives back equal field values.
     */
    fun toJson(obj: ArticleVideo): BtVideo {
        return obj.run {
            BtVideo(
                caption = caption,
                copyright = copyright,
                credit = credit,
                description = description,
                id = id,
                poster = poster,
                provider = provider,
                thumbnail = thumbnail,
                title = title,
                type = type,
                url = url
            )
        }
    }

    fun fromJson(json: BtVideo): ArticleVideo {
        return json.run {
            ArticleVideo(
                caption = caption,
                copyright = copyright,
                credit = credit,
                description = description,
                id = id,
                poster = poster,
                provider = provider,
                thumbnail = thumbnail,
                title = title,
                type = type,
                url = url
            )
        }
    }

    /**
     * toJson passes no textColor, so the network Section gets its constructor default for that
     * field rather than the model's value. A network-to-model-to-network round trip therefore does
     * not keep textColor.
     */
    fun toJson(obj: Section): BtSection {
        return obj.run {
            BtSection(
                code = code,
                level = level,
                feed = feed,
                name = name,
                url = url
            )
        }
    }

    /**
     * fromJson copies all six fields, textColor included, so the model side holds everything the
     * network section had.
     */
    fun fromJson(json: BtSection): Section {
        return json.run {
            Section(
                code = code,
                level = level,
                feed = feed,
                name = name,
                url = url,
                textColor = textColor
            )
        }
    }

    /**
     * Sentiment is also the network type on both sides. Both methods rebuild it with the same
     * keywords and provider and differ only in name.
     */
    fun toJson(obj: Sentiment): Sentiment {
        return obj.run {
            Sentiment(keywords = keywords, provider = provider)
        }
    }

    fun fromJson(json: Sentiment): Sentiment {
        return json.run {
            Sentiment(keywords = keywords, provider = provider)
        }
    }

    /**
     * Package keeps id and name, and an article's packages list maps element by element through
     * this pair.
     */
    fun toJson(obj: Package): BtPackage {
        return obj.run {
            BtPackage(id = id, name = name)
        }
    }

    fun fromJson(json: BtPackage): Package {
        return json.run {
            Package(id = id, name = name)
        }
    }

    /**
     * External and its reverse copy id, source and sourceId. An article always carries one, since
     * the parameter type is non-null.
     */
    fun toJson(obj: External): BtExternal {
        return obj.run {
            BtExternal(
                id = id,
                source = source,
                sourceId = sourceId
            )
        }
    }

    fun fromJson(json: BtExternal): External {
        return json.run {
            External(
                id = id,
                source = source,
                sourceId = sourceId
            )
        }
    }

    /**
     * Translation keeps both article ids as given; nothing here ties baseArticleId to the
     * article's documentId.
     */
    fun toJson(obj: Translation): BtTranslation {
        return obj.run {
            BtTranslation(
                translatedArticleId = translatedArticleId,
                baseArticleId = baseArticleId
            )
        }
    }

    fun fromJson(json: BtTranslation): Translation {
        return json.run {
            Translation(
                translatedArticleId = translatedArticleId,
                baseArticleId = baseArticleId
            )
        }
    }
}
