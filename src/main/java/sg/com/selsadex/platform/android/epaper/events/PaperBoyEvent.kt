/*
 * Converts events reported by the CCI e-reader library into PaperBoyEvent values, each pairing an
 * EventType with a flat EventData record. toPaperBoyEvent first picks a branch by the model's
 * runtime class and builds base data, either from a matching private to...EventData helper or
 * inline. It then chooses the EventType from action(). Every result passes through withEventModel,
 * which adds context, action, label, environment fields and extra info. Branch-specific copy calls
 * run after that, so the contentType, contentCategory, clickLabel and, for text size changes,
 * label they set replace anything written earlier.
 */
package sg.com.selsadex.platform.android.epaper.events

import com.valtalia.enews.events.CCIArticleEvent
import com.valtalia.enews.events.CCIDownloadEvent
import com.valtalia.enews.events.CCIEventActionEnum
import com.valtalia.enews.events.CCIEventContextEnum
import com.valtalia.enews.events.CCIEventModel
import com.valtalia.enews.events.CCIIssueEvent
import com.valtalia.enews.events.CCIPageEvent
import com.valtalia.enews.events.CCISectionEvent
import timber.log.Timber

/**
 * Pairs an event category with its data. type defaults to UNKNOWN, and the final fallback in
 * toPaperBoyEvent relies on that default by passing only data.
 */
data class PaperBoyEvent(
    val type: EventType = EventType.UNKNOWN,
    val data: EventData
)

/**
 * Maps this model to exactly one non-null PaperBoyEvent. A class or action without a dedicated
 * branch still yields an event: typed UNKNOWN for page, article and other models, SECTION for
 * section models, ISSUE for issue models, and always DOWNLOAD for download models, carrying
 * whatever data that class supports.
 */
fun CCIEventModel.toPaperBoyEvent(): PaperBoyEvent {
    /**
     * The is checks run top to bottom and the first match wins. Any CCIEventModel subclass not
     * listed falls to the last branch, whose data has no publication or page fields.
     */
    when (this) {
        is CCIPageEvent -> {
            // Built once before the action switch, so every page branch starts from the same
            // publication and page fields.
            val pageEventData = toPageEventData(this)
            return when (action()) {
                // withEventModel runs before copy, so the fixed contentType and contentCategory
                // set here replace anything it wrote.
                CCIEventActionEnum.CCIEventActionEmbedKitPagesPageView -> {
                    PaperBoyEvent(
                        type = EventType.PAGE,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEventKitScrubberViewPageClicked -> {
                    PaperBoyEvent(
                        type = EventType.SCRUBBER_VIEW_PAGE_CLICKED,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitPageSwipe -> {
                    PaperBoyEvent(
                        type = EventType.PAGE_SWIPE,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }

                // An interstitial page view is typed PAGE like a regular page view, so only the
                // action field in the data tells the two apart.
                CCIEventActionEnum.CCIEventActionEmbedKitPagesInterstitialPageView -> {
                    PaperBoyEvent(
                        type = EventType.PAGE,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }

                // Only the two button-click page actions add a clickLabel. View, swipe and
                // scrubber-page events leave clickLabel as the base data has it.
                CCIEventActionEnum.CCIEventActionEmbedKitPagesScrubberButtonClick -> {
                    PaperBoyEvent(
                        type = EventType.PAGE_SCRUBBER_BUTTON_CLICKED,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_scrubber_button_click"
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitPagesCropButtonClick -> {
                    PaperBoyEvent(
                        type = EventType.PAGE_CROP_BUTTON_CLICKED,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "page_crop_button_click"
                        )
                    )
                }

                else -> {
                    // An unrecognised page action is not dropped: it keeps the page data and
                    // content fields and is only typed UNKNOWN.
                    PaperBoyEvent(
                        type = EventType.UNKNOWN,
                        data = pageEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }
            }
        }

        is CCIArticleEvent -> {
            // Article data adds title, id, name, online URL, byline, image count, time spent and
            // HTML to the publication and page fields.
            val articleEventData = toArticleEventData(this)
            return when (action()) {
                // Article view, close and share click are tagged PDF_ARTICLE. Of these, only the
                // share click adds a clickLabel.
                CCIEventActionEnum.CCIEventActionEmbedKitArticleView -> {
                    PaperBoyEvent(
                        type = EventType.ARTICLE,
                        data = articleEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitArticleClose -> {
                    PaperBoyEvent(
                        type = EventType.ARTICLE_CLOSED,
                        data = articleEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }

                // Unlike the other article branches, an article click is tagged PDF_LISTING and
                // forces pageNumber to "1", replacing the page number read from the model. The
                // clickLabel joins a fixed prefix and the title with "::", so a title of Budget
                // Highlights gives "pages_open_article::Budget Highlights".
                CCIEventActionEnum.CCIEventActionEmbedKitPageArticleClick -> {
                    PaperBoyEvent(
                        type = EventType.ARTICLE_CLICKED,
                        data = articleEventData.withEventModel(this).copy(
                            pageNumber = "1",
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_open_article" + "::" + this.articleTitle()
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitArticleShareButtonClick -> {
                    PaperBoyEvent(
                        type = EventType.ARTICLE_SHARE_BUTTON_CLICKED,
                        data = articleEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "article_share_button_click"
                        )
                    )
                }

                // label is overridden after withEventModel, so the model's own label is replaced
                // by a percentage built from value(). value() is also copied unchanged into the
                // value field.
                CCIEventActionEnum.CCIEventActionEmbedKitArticleTextSizeChange -> {
                    PaperBoyEvent(
                        type = EventType.ARTICLE_TEXT_SIZE_CHANGE,
                        data = articleEventData.withEventModel(this).copy(
                            value = this.value(),
                            label = buildString {
                                // toInt() drops any fractional part, so a fractional value such as
                                // 112.5 gives the label "112%".
                                append(
                                    this@toPaperBoyEvent.value().toInt()
                                ); append('%')
                            },
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "article_change_font_size_button_click",
                        )
                    )
                }

                else -> {
                    // An unknown article action keeps the full article data and PDF_ARTICLE
                    // tagging but has no clickLabel.
                    PaperBoyEvent(
                        type = EventType.UNKNOWN,
                        data = articleEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value
                        )
                    )
                }
            }
        }

        is CCIDownloadEvent -> {
            // Download events have no helper. The same publication and page fields are read
            // inline, and contentType, contentCategory and clickLabel are never set, so they stay
            // at EventData's defaults. action is written here and written again with the same
            // value by withEventModel.
            return PaperBoyEvent(
                type = EventType.DOWNLOAD,
                data = EventData(
                    sourceEventClassName = javaClass.simpleName,
                    publicationName = eventPublicationInformation().mPublicationName.lowercase(),
                    issueName = eventPublicationInformation().mIssueName,
                    issueZone = eventPublicationInformation().mZoneCont,
                    issueEdition = eventPublicationInformation().mEditionCont,
                    issuePubDate = eventPublicationInformation().mPublicationDate,
                    issueUrl = eventPublicationInformation().mUrl,
                    issueId = eventPublicationInformation().mIssueInternalId,
                    issueDirectory = eventPublicationInformation().mPublicationDirectory,
                    pageSection = eventPageInformation().mSection,
                    pageLayoutDesk = eventPageInformation().mLayoutDesk,
                    pageId = eventPageInformation().mPageId,
                    pageNumber = eventPageInformation().mPage,
                    pageName = eventPageInformation().mName,
                    action = action().name
                ).withEventModel(this)
            )
        }

        is CCISectionEvent -> {
            val sectionEventData = toSectionEventData(this)
            // Only section navigation gets content fields and a clickLabel. Every other section
            // action becomes a SECTION event with plain section data.
            return when (action()) {
                CCIEventActionEnum.CCIEventActionEmbedKitSectionNavigation -> {
                    PaperBoyEvent(
                        type = EventType.SECTION_NAVIGATION,
                        data = sectionEventData.withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_group_navigation_bar_select_group"
                        )
                    )
                }

                else -> {
                    PaperBoyEvent(
                        type = EventType.SECTION,
                        data = sectionEventData.withEventModel(this)
                    )
                }
            }
        }

        is CCIIssueEvent -> {
            // eventPageInformation is read as a property. If that object is null, reading a member
            // throws NullPointerException, which is logged and replaced by an empty string. The
            // elvis operator also turns a null member into an empty string, so the five page
            // fields of an issue event are never null. Only NullPointerException is caught, and
            // each of the five reads logs and falls back on its own.
            val pageLayoutDesk = try {
                eventPageInformation.mLayoutDesk ?: ""
            } catch (ex: NullPointerException) {
                Timber.e(ex, "PaperBoyEvent CCIIssueEvent pageLayoutDesk is null")
                ""
            }

            val pageId = try {
                eventPageInformation.mPageId ?: ""
            } catch (ex: NullPointerException) {
                Timber.e(ex, "PaperBoyEvent CCIIssueEvent pageId is null")
                ""
            }

            val pageName = try {
                eventPageInformation.mName ?: ""
            } catch (ex: NullPointerException) {
                Timber.e(ex, "PaperBoyEvent CCIIssueEvent pageName is null")
                ""
            }

            val pageNumber = try {
                eventPageInformation.mPage ?: ""
            } catch (ex: NullPointerException) {
                Timber.e(ex, "PaperBoyEvent CCIIssueEvent pageNumber is null")
                ""
            }

            val pageSection = try {
                eventPageInformation.mSection ?: ""
            } catch (ex: NullPointerException) {
                Timber.e(ex, "PaperBoyEvent CCIIssueEvent pageSection is null")
                ""
            }

            // Issue-level fields come from eventIssueInformation(), not the publication
            // information the page, section, article and download paths use. The event starts as
            // ISSUE, and the when below may replace its type and data.
            var paperBoyEvent = PaperBoyEvent(
                type = EventType.ISSUE,
                data = EventData(
                    sourceEventClassName = javaClass.simpleName,
                    publicationName = eventIssueInformation().mPublicationName.lowercase(),
                    issueName = eventIssueInformation().mIssueName,
                    issueZone = eventIssueInformation().mZoneCont,
                    issueEdition = eventIssueInformation().mEditionCont,
                    issuePubDate = eventIssueInformation().mPublicationDate,
                    issueUrl = eventIssueInformation().mUrl,
                    issueId = eventIssueInformation().mIssueInternalId,
                    issueDirectory = eventIssueInformation().mPublicationDirectory,
                    pageSection = pageSection,
                    pageLayoutDesk = pageLayoutDesk,
                    pageId = pageId,
                    pageNumber = pageNumber,
                    pageName = pageName,
                    action = action().name
                ).withEventModel(this)
            )

            // Only crop and fullscreen actions change the event. Any other action leaves an ISSUE
            // event without content fields or clickLabel.
            when (action()) {
                CCIEventActionEnum.CCIEventActionEmbedKitCropComplete -> {
                    paperBoyEvent = paperBoyEvent.copy(
                        type = EventType.CROP_COMPLETE,
                        data = paperBoyEvent.data.copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "crop_ok_button_click"
                        )
                    )
                }

                // Crop back is tagged PDF_ARTICLE, while crop complete and both fullscreen actions
                // use PDF_LISTING. The fallback branch for other models keeps the same split.
                CCIEventActionEnum.CCIEventActionEmbedKitCropBackButtonClick -> {
                    paperBoyEvent = paperBoyEvent.copy(
                        type = EventType.CROP_BACK_BUTTON_CLICKED,
                        data = paperBoyEvent.data.copy(
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "crop_back_button_click"
                        )
                    )
                }

                // Crop share changes only the type. The data stays as built, with no content
                // fields or clickLabel.
                CCIEventActionEnum.CCIEventActionEmbedKitCropShareButtonClick -> {
                    paperBoyEvent = paperBoyEvent.copy(
                        type = EventType.CROP_SHARE_BUTTON_CLICKED,
                        data = paperBoyEvent.data
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOnButtonClick -> {
                    paperBoyEvent = paperBoyEvent.copy(
                        type = EventType.FULLSCREEN_MODE_ON_BUTTON_CLICKED,
                        data = paperBoyEvent.data.copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_fullscreen_mode_on_button_click"
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOffButtonClick -> {
                    paperBoyEvent = paperBoyEvent.copy(
                        type = EventType.FULLSCREEN_MODE_OFF_BUTTON_CLICKED,
                        data = paperBoyEvent.data.copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_fullscreen_mode_off_button_click"
                        )
                    )
                }

                else -> {}
            }

            return paperBoyEvent
        }

        else -> {
            // Models of any other class get the same crop and fullscreen mapping as issue events.
            // Their data, however, holds only the class name and action from toBaseEventData plus
            // what withEventModel adds.
            when (action()) {
                CCIEventActionEnum.CCIEventActionEmbedKitCropComplete -> {
                    return PaperBoyEvent(
                        type = EventType.CROP_COMPLETE,
                        data = toBaseEventData(this).withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "crop_ok_button_click"
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitCropShareButtonClick -> {
                    return PaperBoyEvent(
                        type = EventType.CROP_SHARE_BUTTON_CLICKED,
                        data = toBaseEventData(this).withEventModel(this)
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitCropBackButtonClick -> {
                    return PaperBoyEvent(
                        type = EventType.CROP_BACK_BUTTON_CLICKED,
                        data = toBaseEventData(this).withEventModel(this).copy(
                            contentType = ContentType.PDF_ARTICLE.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "crop_back_button_click"
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOnButtonClick -> {
                    return PaperBoyEvent(
                        type = EventType.FULLSCREEN_MODE_ON_BUTTON_CLICKED,
                        data = toBaseEventData(this).withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_fullscreen_mode_on_button_click"
                        )
                    )
                }

                CCIEventActionEnum.CCIEventActionEmbedKitPagesFullscreenModeOffButtonClick -> {
                    return PaperBoyEvent(
                        type = EventType.FULLSCREEN_MODE_OFF_BUTTON_CLICKED,
                        data = toBaseEventData(this).withEventModel(this).copy(
                            contentType = ContentType.PDF_LISTING.value,
                            contentCategory = ContentCategory.PREMIUM.value,
                            clickLabel = "pages_fullscreen_mode_off_button_click"
                        )
                    )
                }

                else -> {
                    // Omitting type uses the UNKNOWN default from PaperBoyEvent.
                    return PaperBoyEvent(
                        data = toBaseEventData(this).withEventModel(this)
                    )
                }
            }
        }
    }
}

/**
 * Minimal data for models that match none of the specific classes: the runtime class's simple name
 * and the action's enum name.
 */
private fun toBaseEventData(source: CCIEventModel): EventData {
    return EventData(
        sourceEventClassName = source.javaClass.simpleName,
        action = source.action().name
    )
}

/**
 * Copies publication and page information field by field. Only publicationName is lowercased;
 * every other value passes through as read. toSectionEventData and the inline download mapping
 * repeat this same field list, so they need matching edits to stay consistent.
 */
private fun toPageEventData(source: CCIPageEvent): EventData {
    return EventData(
        sourceEventClassName = source.javaClass.simpleName,
        publicationName = source.eventPublicationInformation().mPublicationName.lowercase(),
        issueName = source.eventPublicationInformation().mIssueName,
        issueZone = source.eventPublicationInformation().mZoneCont,
        issueEdition = source.eventPublicationInformation().mEditionCont,
        issuePubDate = source.eventPublicationInformation().mPublicationDate,
        issueUrl = source.eventPublicationInformation().mUrl,
        issueId = source.eventPublicationInformation().mIssueInternalId,
        issueDirectory = source.eventPublicationInformation().mPublicationDirectory,
        pageSection = source.eventPageInformation().mSection,
        pageLayoutDesk = source.eventPageInformation().mLayoutDesk,
        pageId = source.eventPageInformation().mPageId,
        pageNumber = source.eventPageInformation().mPage,
        pageName = source.eventPageInformation().mName,
        action = source.action().name
    )
}

/**
 * Same field mapping as toPageEventData, typed for section events.
 */
private fun toSectionEventData(source: CCISectionEvent): EventData {
    return EventData(
        sourceEventClassName = source.javaClass.simpleName,
        publicationName = source.eventPublicationInformation().mPublicationName.lowercase(),
        issueName = source.eventPublicationInformation().mIssueName,
        issueZone = source.eventPublicationInformation().mZoneCont,
        issueEdition = source.eventPublicationInformation().mEditionCont,
        issuePubDate = source.eventPublicationInformation().mPublicationDate,
        issueUrl = source.eventPublicationInformation().mUrl,
        issueId = source.eventPublicationInformation().mIssueInternalId,
        issueDirectory = source.eventPublicationInformation().mPublicationDirectory,
        pageSection = source.eventPageInformation().mSection,
        pageLayoutDesk = source.eventPageInformation().mLayoutDesk,
        pageId = source.eventPageInformation().mPageId,
        pageNumber = source.eventPageInformation().mPage,
        pageName = source.eventPageInformation().mName,
        action = source.action().name
    )
}

/**
 * Extends the page mapping with article accessors. articleTitle read here comes from the same
 * accessor the article-click branch appends to its clickLabel.
 */
private fun toArticleEventData(source: CCIArticleEvent): EventData {
    return EventData(
        sourceEventClassName = source.javaClass.simpleName,
        publicationName = source.eventPublicationInformation().mPublicationName.lowercase(),
        issueName = source.eventPublicationInformation().mIssueName,
        issueZone = source.eventPublicationInformation().mZoneCont,
        issueEdition = source.eventPublicationInformation().mEditionCont,
        issuePubDate = source.eventPublicationInformation().mPublicationDate,
        issueUrl = source.eventPublicationInformation().mUrl,
        issueId = source.eventPublicationInformation().mIssueInternalId,
        issueDirectory = source.eventPublicationInformation().mPublicationDirectory,
        pageSection = source.eventPageInformation().mSection,
        pageLayoutDesk = source.eventPageInformation().mLayoutDesk,
        pageId = source.eventPageInformation().mPageId,
        pageNumber = source.eventPageInformation().mPage,
        pageName = source.eventPageInformation().mName,
        articleTitle = source.articleTitle(),
        articleId = source.articleId(),
        name = source.name(),
        onlineUrl = source.onlineURL(),
        articleByline = source.articleByLine(),
        imageCount = source.imageCount(),
        timeSpent = source.timeSpent(),
        html = source.html(),
        action = source.action().name
    )
}

private fun EventData.withEventModel(source: CCIEventModel): EventData {
    // Adds fields shared by every model and runs on every branch after the class-specific data is
    // built. copy overwrites any context, label, timeStamp, orientation or platform set earlier,
    // and action is rewritten with the same enum name. orientation is lowercased. Each extraInfo
    // entry becomes a pair collected into a new Map<Any, Any>, where toMap keeps the last value
    // for a repeated key.
    return copy(
        context = when (source.context()) {
            // Only the page-view and article-view contexts map to a string. Every other context
            // sets context to null.
            CCIEventContextEnum.CCIEventContextEmbedKitPageView -> "page_view"
            CCIEventContextEnum.CCIEventContextEmbedKitArticleView -> "article_view"

            else -> null
        },
        action = source.action().name,
        label = source.label(),
        timeStamp = source.environmentInformation().mTimeStamp,
        orientation = source.environmentInformation().mOrientation.lowercase(),
        platform = source.environmentInformation().mPlatform,
        extraInfo = source.extraInfo().map { it.toPair() }.toMap<Any, Any>()
    )
}
