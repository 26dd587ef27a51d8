package com.selsadex.analytic

import java.text.ParseException

/**
 * A standard builder interface for analytic
 */
interface Builder {
    /**
     * The URL of the article that the event occurred on the site.
     *
     * @param url the URL of the article
     */
    fun setUrl(url: String)

    /**
     * The name of the page that the event occurred on the site.
     *
     * @param pageName The name of the article that the event occurred on the site.
     */
    fun setPageName(pageName: String)

    /**
     * A constant identifier that defines the content type. Options available are: Article, Slideshow, Photo.
     *
     * @param contentType content type
     * @see ContentType
     */
    fun setContentType(contentType: ContentType)

    /**
     * The name of the article and Slide name about the user is viewing. Page name value contains the name of the article that the event occurred on the site.
     *
     * @param screenName The Screen name
     */
    fun setScreenName(screenName: String?)

    /**
     * Pagination of the article being viewed, Each event triggers 1 pagination. Note in the case of pagination of the article where there are listicle or forward pagination.
     *
     * @param pagination Pagination number
     */
    fun setPagination(pagination: Int)

    /**
     * The author of the article about which the user is viewing.
     *
     * @param author the author of the article
     */
    fun setAuthor(author: String?)

    /**
     * Identifier for the user or audience visitor Id of the visitor viewing the article.
     *
     * @param visitorId the visitor ID
     */
    fun setVisitorId(visitorId: String?)

    /**
     * A Linked Visitor ID (LVID) is used to link the audience visitor IDs of the same user to keep track of their activities on different screens/content, A mobile-app audience visitor ID is used to generate this ID.
     *
     * @param linkedUserId the link user ID
     */
    fun setLinkedUserId(linkedUserId: String?)

    /**
     * Visitor category of the user. It is auto generated based on the login ID value. Users logged in are categorized registration. Users not logged in are categorized anonymous.
     *
     * @param isLogin if login or not
     */
    fun setVisitorCategory(isLogin: Boolean)

    /**
     * based on the premium category.
     *
     * @param isPremium if premium category or not
     */
    fun setContentCategory(isPremium: Boolean)

    /**
     * The Lotame ID for the user.
     *
     * @param lotameId the lotame ID
     */
    fun setLotameId(lotameId: String?)

    /**
     * System generated Article ID for the content item.
     *
     * @param articleId the article ID
     */
    fun setArticleId(articleId: String)

    /**
     * Publish/publication specific tag date are limited to the actual publish date of the story. This field should be presented in the YYYYMMDD.
     *
     * @param publicationDate eg 20191124
     * @throws ParseException if parsed error from date format
     */
    @Throws(ParseException::class)
    fun setPublicationDate(publicationDate: String)

    /**
     * Internal search keyword in search page
     *
     * @param keyword search keyword
     */
    fun setInternalSearchKeyword(keyword: String)

    /**
     * To identify if the search result is found or not found in search page.
     *
     * @param hasSearchResult if search result or not
     */
    fun hasSearchResult(hasSearchResult: Boolean)

    /**
     * The Level 2 Site Name of the page currently being viewed by the user.
     *
     * @param level2Id the site name
     */
    @Deprecated(message = "please use setLevel2SiteName")
    fun setLevel2Id(level2Id: String?)

    /**
     * The name of L2 site that the event occurred on the site. Send details of only the Topic level 1 page with the 2nd level value as the site name and the 3rd level as topic-name.
     * For the secondary/tertiary topic on the article page, add a slash (/) to represent the change in the level of the topic.
     * On the topic homepage, show all slashes if the site being viewed on the browser does not have a chapter level.-, /, //
     *
     * @param level2SiteName the site name
     */
    fun setLevel2SiteName(level2SiteName: String?)

    /**
     * The Level 1 Chapter of the page currently being viewed by the user.
     *
     * @param chapter1 chapter 1 of the article
     */
    fun setChapter1(chapter1: String?)

    /**
     * The Level 2 Chapter of the page currently being viewed by the user.
     *
     * @param chapter2 chapter 2 of the article
     */
    fun setChapter2(chapter2: String?)

    /**
     * The Level 3 Chapter of the page currently being viewed by the user.
     *
     * @param chapter3 chapter 3 of the article
     */
    fun setChapter3(chapter3: String?)

    /**
     * @param clickAction click action
     */
    fun setClickAction(clickAction: String)

    /**
     * @param clickLabel click label
     */
    fun setClickLabel(clickLabel: String)

    /**
     * @param clickCategory click category
     */
    fun setClickCategory(clickCategory: String)

    /**
     * @param from from
     */
    fun setFrom(from: String?)

    /**
     * @param title click title
     */
    fun setClickTitle(title: String?)

    /**
     * @param deviceId device id
     */
    fun setDeviceId(deviceId: String?)

    /**
     * @param runDate eg today's date: 2019-12-30
     */
    fun setRunDate(runDate: String?)

    /**
     * @param mysphHash mysph hash
     */
    fun setMysphHash(mysphHash: String?)

    /**
     * @param productFamily product family
     */
    fun setProductFamily(productFamily: String?)

    /**
     * @param productFamilyUserType USER TYPE
     */
    fun setProductFamilyUserType(productFamilyUserType: String?)

    /**
     * @param productFamilyAcctPackage product family account package
     */
    fun setProductFamilyAcctPackage(productFamilyAcctPackage: String?)

    /**
     * @param productFamilySttdte product family start date
     */
    fun setProductFamilySttdte(productFamilySttdte: String?)

    /**
     * @param productFamilyPromotion product family promotion
     */
    fun setProductFamilyPromotion(productFamilyPromotion: String?)

    /**
     * @param responseStatus response status
     */
    fun setResponseStatus(responseStatus: String?)

    /**
     * @param analyticType analytic type
     */
    fun setAnalyticType(analyticType: AnalyticType)

    /**
     * @param suid (series uid)
     */
    fun setSUID(suid : String?)
}
