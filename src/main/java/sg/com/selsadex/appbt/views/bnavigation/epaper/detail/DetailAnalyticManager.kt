/*
 * Builds and sends analytics for the ePaper page detail screen: clicks on classified items (call,
 * email, message, website, share), thumbnail clicks, screen views and the start of PDF page
 * tracking. Two fields are shared state: the level-2 site name, which defaults to the ePaper
 * screen name until setLevel2 replaces it, and the section name, which only sendScreenView sets.
 * Click labels built before any screen view therefore carry an empty section. Each event is built
 * with analyticHelper.createClickData and passed to the base class's sendClickEvents or
 * sendScreenView.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import sg.com.selsadex.appbt.domains.AnalyticHelper
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.utils.DateUtils
import sg.com.selsadex.appbt.utils.WelredorPageTracker
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.PageData
import sg.com.selsadex.platformdata.enums.Publication

class DetailAnalyticManager(
    firebaseAnalytics: FirebaseAnalytics,
    private val analyticHelper: AnalyticHelper
) : AnalyticManager(firebaseAnalytics) {

	private var level2SiteName = ScreenName.EPAPER.value
	private var sectionName : String = ""

	fun trackClick(clickAction: ClickAction, data: ClassifiedData) {
		val pageName = getPageName(data.pdfFileName)
		// Characters at indices 2 to 9 of the cleaned page name are passed to
		// DateUtils.analyticsDate. For "ab12345678cd" that is "12345678". A name shorter than 10
		// characters makes substring throw StringIndexOutOfBoundsException.
		val date = DateUtils.analyticsDate(pageName.substring(2, 10))
		// The label has the form site::section::date::page::adNum, for example
		// "EPAPER::News::<date>::ab12345678cd::42", with an empty section before sendScreenView.
		val clickLabel = "$level2SiteName::$sectionName::$date::$pageName::${data.adNum}"
		analyticHelper.createClickData()
			.setLevel2SiteName(level2SiteName)
			.setPageName(pageName)
			.setClickLabel(clickLabel)
			.setClickCategory(getClickCategory(clickAction, data.objectType))
			.setClickAction(clickAction)
			.setContentType(ContentType.PDF)
			.setContentCategory(ContentCategory.PREMIUM)
			.also {
				sendClickEvents(it)
			}
	}

	/**
	 * Articles map each action to its own article category, and any other action, such as SHARE,
	 * maps to SHARE_ARTICLE. Photos and graphics always map to a share category whatever the
	 * action. Every other type is treated as an ad.
	 */
	fun getClickCategory(
		clickAction: ClickAction,
		category: ClassifiedData.Type
	): ClickCategory {
		return when (category) {
			ClassifiedData.Type.ARTICLE -> {
				when (clickAction) {
					ClickAction.CALL -> ClickCategory.CALL_ARTICLE
					ClickAction.EMAIL -> ClickCategory.EMAIL_ARTICLE
					ClickAction.WEBSITE -> ClickCategory.WEBSITE_ARTICLE
					ClickAction.MESSAGE -> ClickCategory.MESSAGE_ARTICLE
					else -> ClickCategory.SHARE_ARTICLE
				}
			}
			ClassifiedData.Type.PHOTO -> ClickCategory.SHARE_PHOTO
			ClassifiedData.Type.GRAPHIC -> ClickCategory.SHARE_GRAPHIC
			else -> {
				when (clickAction) {
					ClickAction.CALL -> ClickCategory.CALL_ADS
					ClickAction.EMAIL -> ClickCategory.EMAIL_ADS
					ClickAction.WEBSITE -> ClickCategory.WEBSITE_ADS
					ClickAction.MESSAGE -> ClickCategory.MESSAGE_ADS
					else -> ClickCategory.SHARE_ADS
				}
			}
		}
	}

	/**
	 * Every ".pdf" occurrence is removed, not only a trailing one, so "page.pdf" becomes "page".
	 */
	fun getPageName(pageName: String) : String {
		return if (pageName.contains(".pdf"))
			pageName.replace(".pdf", "")
		else
			pageName
	}

	fun sendCallClicked(data: ClassifiedData) {
		trackClick(ClickAction.CALL, data)
	}

	fun sendEmailClicked(data: ClassifiedData) {
		trackClick(ClickAction.EMAIL, data)
	}

	fun sendMessageClicked(data: ClassifiedData) {
		trackClick(ClickAction.MESSAGE, data)
	}

	fun sendWelredorPageView(pageTracker: WelredorPageTracker, pagination: Int) {
		pageTracker.startTrack(analyticHelper.createWelredorPdfAnalyticData(pagination).build(), WelredorPageTracker.Page.PDF)
	}

    /**
     * Stores the section for later click labels and resets analyticHelper with new(site) before
     * pushing section, then date, in that order. Example screen name:
     * "EPAPER::News::<date>::page1".
     */
    fun sendScreenView(sectionName: String, data: PageData, pagination: Int) {
		this.sectionName = sectionName
		analyticHelper.new(level2SiteName)
		analyticHelper.push(sectionName)
		analyticHelper.push(data.date)
		val screen = "$level2SiteName::${this.sectionName}::${data.date}::${data.pageName}"
		sendScreenView(analyticHelper.createClickData()
			.setPageName(data.pageName)
			.setScreenName(screen)
			.setContentType(ContentType.PDF)
			.setContentCategory(ContentCategory.PREMIUM)
			.setPagination(pagination))
	}

	fun sendShareClicked(data: ClassifiedData) {
		trackClick(ClickAction.SHARE, data)
	}

	/**
	 * The date comes straight from PageData rather than from the page name, so no substring is
	 * taken here. The same date is also sent as the publication date.
	 */
	fun sendThumbnailClicked(data: PageData) {
		val clickLabel = "$level2SiteName::$sectionName::${data.date}::${data.pageName}"
		analyticHelper.createClickData()
			.setLevel2SiteName(level2SiteName)
			.setPageName(data.pageName)
			.setContentType(ContentType.PDF)
			.setContentCategory(ContentCategory.PREMIUM)
			.setClickCategory(ClickCategory.THUMBNAIL_NAVITGATION)
			.setClickAction(ClickAction.CLICK)
			.setClickLabel(clickLabel)
			.setPublicationDate(data.date)
			.also {
				sendClickEvents(it)
			}
	}

	fun sendWebsiteClicked(data: ClassifiedData) {
		trackClick(ClickAction.WEBSITE, data)
	}

	/**
	 * A publication code "bt" gives "BT_ePaper". Locale.ENGLISH keeps uppercasing independent of
	 * the device locale. Only events sent after this call use the new name.
	 */
	fun setLevel2(publication: Publication) {
		level2SiteName = publication.publicationCode.uppercase(Locale.ENGLISH) + "_ePaper"
	}

}
