/*
 * Builds analytics records for the e-paper page detail screen: clicks on classified items (call,
 * email, message, website, share), thumbnail clicks, screen views and a page-tracker view. Each
 * send method asks analyticHelper for a fresh AnalyticsData, fills it, and hands it to a send
 * method of the base class. Two fields are shared across calls: level2SiteName starts from the
 * constants provider and can be replaced by setLevel2, and sectionName is stored only by
 * sendScreenView. Click labels therefore hold an empty section until a screen view has been sent.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import sg.com.selsadex.app.domains.AnalyticHelper
import sg.com.selsadex.app.domains.AnalyticManager
import sg.com.selsadex.bigbrother.core.data.AnalyticsData
import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.ContentType
import sg.com.selsadex.bigbrother.welredor.WelredorPageTracker
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.reformatDate
import sg.com.selsadex.platformdata.analytics.AnalyticsConstantsProvider
import sg.com.selsadex.platformdata.enums.Publication
import timber.log.Timber

class DetailAnalyticManager
(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper,
    analyticsConstantsProvider: AnalyticsConstantsProvider
) : AnalyticManager(firebaseAnalytics) {

    // Goes first in every click label and screen name list; setLevel2 overwrites it, so records
    // built before that call use the provider's default.
    private var level2SiteName = analyticsConstantsProvider.epaperScreenName
    // Stays empty until sendScreenView runs, so click labels built earlier carry "" in the section
    // slot.
    private var sectionName = ""

    // Page name and date both come from the PDF file name. For "X.pdf" the page name is "X". The
    // date is the first run of eight digits, converted from the PdfFilePrefix pattern to
    // YearMonthDay. With no such run, orEmpty passes "" to reformatDate. An empty result logs a
    // warning and leaves an empty date label.
    fun buildClickData(data: ClassifiedData, action: ClickAction): AnalyticsData {
        // Removes every occurrence of ".pdf", not only a trailing one.
        val pageName = data.pdfFileName.replace(".pdf", "")
        val date = Regex("\\d{8}").find(data.pdfFileName)
            ?.value.orEmpty().reformatDate(FormatPattern.PdfFilePrefix, FormatPattern.YearMonthDay)
            .ifEmpty {
                Timber.w("Failed to extract date from PDF file name: ${data.pdfFileName}")
                ""
            }
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.level2SiteName = level2SiteName
        analyticData.pageName = pageName
        // Label order is site, section, date, page, ad number.
        analyticData.clickLabels = listOf(level2SiteName, sectionName, date, pageName, data.adNum)
        // The category is chosen by object type first. Articles and ads are then split by action,
        // and any action without its own branch (SHARE, for example) falls to the share category.
        // Photos and graphics always get their share category, whatever the action.
        analyticData.setClickCategory(when (data.objectType) {
            ClassifiedData.Type.ARTICLE -> {
                when (action) {
                    ClickAction.CALL -> ClickCategory.CALL_ARTICLE
                    ClickAction.EMAIL -> ClickCategory.EMAIL_ARTICLE
                    ClickAction.WEBSITE -> ClickCategory.WEBSITE_ARTICLE
                    ClickAction.MESSAGE -> ClickCategory.MESSAGE_ARTICLE
                    else -> ClickCategory.SHARE_ARTICLE
                }
            }
            ClassifiedData.Type.PHOTO -> ClickCategory.SHARE_PHOTO
            ClassifiedData.Type.GRAPHIC -> ClickCategory.SHARE_GRAPHIC
            // NONE is counted the same as an ad.
            ClassifiedData.Type.NONE, ClassifiedData.Type.AD -> {
                when (action) {
                    ClickAction.CALL -> ClickCategory.CALL_ADS
                    ClickAction.EMAIL -> ClickCategory.EMAIL_ADS
                    ClickAction.WEBSITE -> ClickCategory.WEBSITE_ADS
                    ClickAction.MESSAGE -> ClickCategory.MESSAGE_ADS
                    else -> ClickCategory.SHARE_ADS
                }
            }
        })
        analyticData.clickAction = action
        analyticData.contentType = ContentType.PDF
        analyticData.contentCategory = ContentCategory.PREMIUM
        return analyticData
    }

    // Each of these wrappers builds the record for one fixed action and sends it at once.
    fun sendCallClicked(data: ClassifiedData) = sendClickEvent(buildClickData(data, ClickAction.CALL))
    fun sendEmailClicked(data: ClassifiedData) = sendClickEvent(buildClickData(data, ClickAction.EMAIL))
    fun sendMessageClicked(data: ClassifiedData) = sendClickEvent(buildClickData(data, ClickAction.MESSAGE))

    // The pagination value goes to the helper, and the tracker is started with the PDF page type.
    fun sendWelredorPageView(pageTracker: WelredorPageTracker, pagination: Int) {
        val reportingData = analyticHelper.createWelredorAnalyticsDataForPdf(pagination)
        pageTracker.startTrack(reportingData.toEventProperties(), WelredorPageTracker.Page.PDF)
    }

    // The section is stored before anything else, so later click and thumbnail labels reuse it.
    // The helper is given new(site) and then pushes for the section and the date before the record
    // is created.
    fun sendScreenView(sectionName: String, data: PageData, pagination: Int) {
        this.sectionName = sectionName
        analyticHelper.new(level2SiteName)
        analyticHelper.push(sectionName)
        analyticHelper.push(data.date)
        val analyticsData = analyticHelper.createAnalyticsData()
        analyticsData.pageName = data.pageName
        // Screen names follow the same order as click labels, minus the ad number: site, section,
        // date, page.
        analyticsData.screenNames = listOf(level2SiteName, this.sectionName, data.date, data.pageName)
        analyticsData.contentType = ContentType.PDF
        analyticsData.contentCategory = ContentCategory.PREMIUM
        analyticsData.pagination = pagination
        sendScreenViewEvent(analyticsData)
    }

    fun sendShareClicked(data: ClassifiedData) = sendClickEvent(buildClickData(data, ClickAction.SHARE))

    // Unlike buildClickData, the date here is taken straight from PageData, not parsed from a file
    // name, and it is also set as the publication date.
    fun sendThumbnailClicked(data: PageData) {
        val analyticData = analyticHelper.createAnalyticsData()
        analyticData.level2SiteName = level2SiteName
        analyticData.pageName = data.pageName
        analyticData.contentType = ContentType.PDF
        analyticData.contentCategory = ContentCategory.PREMIUM
        analyticData.setClickCategory(ClickCategory.THUMBNAIL_NAVITGATION)
        analyticData.clickAction = ClickAction.CLICK
        analyticData.clickLabels = listOf(level2SiteName, sectionName, data.date, data.pageName)
        analyticData.publicationDate = data.date
        sendClickEvent(analyticData)
    }

    fun sendWebsiteClicked(data: ClassifiedData) = sendClickEvent(buildClickData(data, ClickAction.WEBSITE))

    // A publication code "st" yields "ST_ePaper". Locale.ENGLISH keeps the upper-casing
    // independent of the device locale, for example Turkish dotted i.
    fun setLevel2(publication: Publication) {
        level2SiteName = "${publication.publicationCode.uppercase(Locale.ENGLISH)}_ePaper"
    }
}
