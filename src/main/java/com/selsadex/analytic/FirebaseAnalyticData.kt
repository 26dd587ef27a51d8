/*
 * Holds one analytics record and turns it into an Android Bundle whose keys come from
 * FirebaseAnalyticBundleKey, leaving out null fields. The nested FirebaseBuilder collects values
 * through setters, and some setters reshape their input. Three setters check analyticType at the
 * moment they are called, so it must be set before them: setChapter2, setPageName and
 * setVisitorCategory. build() then runs three steps in a fixed order before making the record.
 * First it adds the listing suffix to the page name, then it derives a screen name, and last it
 * clears the screen name and chapters for click events.
 */
package com.selsadex.analytic

import android.os.Bundle
import java.text.SimpleDateFormat

/**
 * The immutable result of FirebaseBuilder.build(). The last four parameters have defaults, so a
 * caller that builds it directly can leave them out.
 */
data class FirebaseAnalyticData(
    val level2SiteName: String?,
    val chapter1: String?,
    val chapter2: String?,
    val chapter3: String?,
    val url: String?,
    val screenName: String?,
    val pageName: String?,

    val contentType: ContentType?,
    val pagination: Int,

    val author: String?,
    val visitorId: String?,
    val linkedUserId: String?,
    val visitorCategory: VisitorCategory?,
    val contentCategory: ContentCategory?,
    val lotameId: String?,
    val articleId: String?,
    val publicationDate: String?,
    val from: String?,
    val clickLabel: String?,
    val clickCategory: String?,
    val clickAction: String?,
    val keyword: String?,
    val hasSearchResult: String?,
    val deviceId: String?,
    val analyticType: AnalyticType?,
    val productFamily: String?,
    val runDate: String?,
    val mysphHash: String?,
    val productFamilyUserType: String?,
    val productFamilyAcctPackage: String?,
    val productFamilySttdte: String?,
    val productFamilyPromotion: String?,
    val responseStatus: String?,
    val bioType: String?,
    val visitorCategoryId: Int? = null,
    val serviceFlag: String? = null,
    val suid: String? = null,
    val clickTitle: String? = null,
) {

    /**
     * Makes a new Bundle on each call and puts each non-null field under its key as a string,
     * apart from visitorCategoryId, which is put as an int. A field that is null has no key at
     * all, so it is not written as an empty value.
     */
    fun getFirebaseAnalyticData(): Bundle {
        val params = Bundle()

        level2SiteName?.let {
            params.putString(FirebaseAnalyticBundleKey.LEVEL2SITENAME.KEY, it)
        }
        chapter1?.let {
            params.putString(FirebaseAnalyticBundleKey.CHAPTER_1.KEY, it)
        }
        chapter2?.let {
            params.putString(FirebaseAnalyticBundleKey.CHAPTER_2.KEY, it)
        }
        chapter3?.let {
            params.putString(FirebaseAnalyticBundleKey.CHAPTER_3.KEY, it)
        }
        url?.let {
            params.putString(FirebaseAnalyticBundleKey.URL.KEY, it)
        }
        screenName?.let {
            params.putString(FirebaseAnalyticBundleKey.SCREEN_NAME.KEY, it)
        }
        pageName?.let {
            params.putString(FirebaseAnalyticBundleKey.PAGENAME.KEY, it)
        }
        contentType?.let {
            params.putString(FirebaseAnalyticBundleKey.CONTENT_TYPE.KEY, it.type)
        }
        // Pagination is a non-null Int, so its key is always present. The builder's default of 1
        // gives "1".
        params.putString(FirebaseAnalyticBundleKey.PAGINATION.KEY, pagination.toString())
        author?.let {
            params.putString(FirebaseAnalyticBundleKey.AUTHOR.KEY, it)
        }
        // visitorId and linkedUserId are the only fields that also skip empty strings. Every other
        // string field writes "" as it is.
        visitorId?.let {
            if (it.isNotEmpty()) {
                params.putString(FirebaseAnalyticBundleKey.VISITOR_ID.KEY, it)
            }
        }
        linkedUserId?.let {
            if (it.isNotEmpty()) {
                params.putString(FirebaseAnalyticBundleKey.LINKED_USER_ID.KEY, it)
            }
        }
        visitorCategory?.let {
            params.putString(FirebaseAnalyticBundleKey.VISITOR_CATEGORY.KEY, it.type)
        }
        contentCategory?.let {
            params.putString(FirebaseAnalyticBundleKey.CONTENT_CATEGORY.KEY, it.type)
        }
        lotameId?.let {
            params.putString(FirebaseAnalyticBundleKey.LOTAME_ID.KEY, it)
        }
        articleId?.let {
            params.putString(FirebaseAnalyticBundleKey.ARTICLE_ID.KEY, it)
        }
        publicationDate?.let {
            params.putString(FirebaseAnalyticBundleKey.PUBLICATION_DATE.KEY, it)
        }
        from?.let {
            params.putString(FirebaseAnalyticBundleKey.FROM.KEY, it)
        }
        clickLabel?.let {
            params.putString(FirebaseAnalyticBundleKey.CLICK_LABEL.KEY, it)
        }
        clickCategory?.let {
            params.putString(FirebaseAnalyticBundleKey.CLICK_CATEGORY.KEY, it)
        }
        clickAction?.let {
            params.putString(FirebaseAnalyticBundleKey.CLICK_ACTION.KEY, it)
        }
        keyword?.let {
            params.putString(FirebaseAnalyticBundleKey.INTERNAL_SEARCH_KEYWORD.KEY, it)
        }
        hasSearchResult?.let {
            params.putString(FirebaseAnalyticBundleKey.HAS_SEARCH_RESULTS.KEY, it)
        }
        deviceId?.let {
            params.putString(FirebaseAnalyticBundleKey.DEVICE_ID.KEY, it)
        }
        suid?.let {
            params.putString(FirebaseAnalyticBundleKey.SUID.KEY, it)
        }
        productFamily?.let {
            params.putString(FirebaseAnalyticBundleKey.PRODUCT_FAMILY.KEY, it)
        }
        runDate?.let {
            params.putString(FirebaseAnalyticBundleKey.RUN_DATE.KEY, it)
        }
        mysphHash?.let {
            params.putString(FirebaseAnalyticBundleKey.MYSPH_HASH.KEY, it)
        }
        productFamilyUserType?.let {
            params.putString(FirebaseAnalyticBundleKey.PRODUCT_FAMILY_USER_TYPE.KEY, it)
        }
        productFamilyAcctPackage?.let {
            params.putString(FirebaseAnalyticBundleKey.PRODUCT_FAMILY_ACCT_PACKAGE.KEY, it)
        }
        productFamilySttdte?.let {
            params.putString(FirebaseAnalyticBundleKey.PRODUCT_FAMILY_STTDTE.KEY, it)
        }
        productFamilyPromotion?.let {
            params.putString(FirebaseAnalyticBundleKey.PRODUCT_FAMILY_PROMOTION.KEY, it)
        }
        responseStatus?.let {
            params.putString(FirebaseAnalyticBundleKey.RESPONSE_STATUS.KEY, it)
        }
        bioType?.let {
            params.putString(FirebaseAnalyticBundleKey.BIOTYPE.KEY, it)
        }
        // This reuses the VISITOR_CATEGORY key. A Bundle keeps one value per key, so a non-null id
        // replaces the type string put at the visitorCategory step above. Moving either put
        // changes which value survives.
        visitorCategoryId?.let {
            params.putInt(FirebaseAnalyticBundleKey.VISITOR_CATEGORY.KEY, it)
        }
        serviceFlag?.let {
            params.putString(FirebaseAnalyticBundleKey.SERVICE_FLAG.KEY, it)
        }

        return params
    }

    /**
     * Mutable builder that implements Builder. build() changes its own fields (pageName,
     * screenName and the chapters), so calling build() again on the same instance starts from
     * those changed values. For example, a screenName generated on the first call stops
     * generateScreenName from running on the next one.
     */
    class FirebaseBuilder : Builder {
        private var productFamily: String? = null
        private var runDate: String? = null
        private var mysphHash: String? = null
        private var productFamilyUserType: String? = null
        private var productFamilyAcctPackage: String? = null
        private var productFamilySttdte: String? = null
        private var productFamilyPromotion: String? = null
        private var responseStatus: String? = null
        private var bioType: String? = null
        private var visitorCategoryId: Int? = null
        private var serviceFlag: String? = null
        private var level2SiteName: String? = null
        private var chapter1: String? = null
        private var chapter2: String? = null
        private var chapter3: String? = null
        private var url: String? = null
        private var screenName: String? = null
        private var pageName: String? = null
        private var contentType: ContentType? = null
        /**
         * Starts at 1 rather than null because the record's pagination cannot be null.
         */
        private var pagination: Int = 1
        private var author: String? = null
        private var visitorId: String? = null
        private var linkedUserId: String? = null
        private var visitorCategory: VisitorCategory? = null
        private var contentCategory: ContentCategory? = null
        private var lotameId: String? = null
        private var articleId: String? = null
        private var publicationDate: String? = null
        private var from: String? = null
        private var clickLabel: String? = null
        private var clickCategory: String? = null
        private var clickAction: String? = null
        private var keyword: String? = null
        private var hasSearchResult: String? = null
        private var deviceId: String? = null
        private var suid: String? = null

        /**
         * Read by resetValueByAnalyticType, clickEventCleanup and three setters. Setters only see
         * the value it had when they were called.
         */
        private var analyticType: AnalyticType? = null

        /**
         * The order is needed. The suffix step runs first so the generated screen name includes
         * it, and cleanup runs last so a click event loses even a generated screen name. Example:
         * type LISTING, chapter1 "News", pageName "Home". The page name becomes "Home_Index" and
         * the screen name becomes "News::Home_Index". With type CLICK_EVENT the same inputs leave
         * screenName and all chapters null.
         */
        fun build(): FirebaseAnalyticData {
            resetValueByAnalyticType()
            generateScreenName()
            clickEventCleanup()

            return FirebaseAnalyticData(
                level2SiteName = level2SiteName,
                chapter1 = chapter1,
                chapter2 = chapter2,
                chapter3 = chapter3,
                url = url,
                screenName = screenName,
                pageName = pageName,
                contentType = contentType,
                pagination = pagination,
                author = author,
                visitorId = visitorId,
                linkedUserId = linkedUserId,
                visitorCategory = visitorCategory,
                contentCategory = contentCategory,
                lotameId = lotameId,
                articleId = articleId,
                publicationDate = publicationDate,
                from = from,
                clickLabel = clickLabel,
                clickCategory = clickCategory,
                clickAction = clickAction,
                keyword = keyword,
                hasSearchResult = hasSearchResult,
                deviceId = deviceId,
                analyticType = analyticType,
                productFamily = productFamily,
                runDate = runDate,
                mysphHash = mysphHash,
                productFamilyUserType = productFamilyUserType,
                productFamilyAcctPackage = productFamilyAcctPackage,
                productFamilySttdte = productFamilySttdte,
                productFamilyPromotion = productFamilyPromotion,
                responseStatus = responseStatus,
                bioType = bioType,
                visitorCategoryId = visitorCategoryId,
                serviceFlag = serviceFlag,
                suid = suid
            )
        }

        /**
         * Only the CLICK_EVENT type is affected. pageName, url and the click fields are kept.
         */
        fun clickEventCleanup() {
            if (analyticType == AnalyticType.CLICK_EVENT) {
                screenName = null
                chapter1 = null
                chapter2 = null
                chapter3 = null
            }
        }

        /**
         * An explicitly set screen name always wins. Otherwise the non-null parts are joined with
         * "::" in this order: chapter1, chapter2, chapter3, pageName. Example: chapter1 "Sports",
         * chapter2 null, chapter3 "Football", pageName "Live" gives "Sports::Football::Live". If
         * all four are null, screenName stays null. An empty string counts as present, so chapter1
         * "" with pageName "P" gives "::P".
         */
        fun generateScreenName() {
            if (screenName != null) return

            var screenNameTmp: String? = null
            if (chapter1 != null) {
                screenNameTmp = chapter1
            }
            if (chapter2 != null) {
                screenNameTmp = if (screenNameTmp != null) "$screenNameTmp::$chapter2" else chapter2
            }
            if (chapter3 != null) {
                screenNameTmp = if (screenNameTmp != null) "$screenNameTmp::$chapter3" else chapter3
            }
            if (pageName != null) {
                screenNameTmp = if (screenNameTmp != null) "$screenNameTmp::$pageName" else pageName
            }
            setScreenName(screenNameTmp)
        }

        // Listing pages get an "_Index" suffix on the page name
        fun resetValueByAnalyticType() {
            // With no analyticType there is nothing to adjust, so the method returns at once.
            when (analyticType ?: return) {
                AnalyticType.LISTING -> {
                    val name = pageName
                    // The contains check makes repeated calls harmless. This method runs both from
                    // setPageName and from build(), so without the check "Home" would become
                    // "Home_Index_Index".
                    if (name != null && !name.contains("_Index")) {
                        pageName = name + "_Index"
                    }
                }
                else -> {}
            }
        }

        /**
         * Stores a fixed text flag rather than the Boolean, because the record keeps this field as
         * a String.
         */
        override fun hasSearchResult(hasSearchResult: Boolean) {
            if (hasSearchResult) {
                this.hasSearchResult = "found result"
            } else {
                this.hasSearchResult = "no result"
            }
        }

        override fun setAnalyticType(analyticType: AnalyticType) {
            this.analyticType = analyticType
        }

        override fun setArticleId(articleId: String) {
            this.articleId = articleId
        }

        override fun setAuthor(author: String?) {
            this.author = author
        }

        fun setBioType(bioType: String) {
            this.bioType = bioType
        }

        override fun setChapter1(chapter1: String?) {
            this.chapter1 = chapter1
        }

        /**
         * For the PDF_DETAIL type only, the value must be a compact date in yyyyMMdd form. It is
         * rewritten as yyyy-MM-dd followed by " 00:00:00". A null or non-matching value makes the
         * parse throw. analyticType has to be set before this call, or the raw value is kept.
         */
        override fun setChapter2(chapter2: String?) {
            this.chapter2 = chapter2
            if (analyticType == AnalyticType.PDF_DETAIL) {
                val input = SimpleDateFormat("yyyyMMdd")
                val output = SimpleDateFormat("yyyy-MM-dd")
                    this.chapter2 = output.format(input.parse(chapter2)) + " 00:00:00"
            }
        }

        override fun setChapter3(chapter3: String?) {
            this.chapter3 = chapter3
        }

        override fun setClickAction(clickAction: String) {
            this.clickAction = clickAction
        }

        override fun setClickCategory(clickCategory: String) {
            this.clickCategory = clickCategory
        }

        override fun setClickLabel(clickLabel: String) {
            this.clickLabel = clickLabel
        }

        override fun setClickTitle(title: String?) {
        }

        /**
         * Turns a premium flag into one of two categories. This setter can never clear the
         * category back to null.
         */
        override fun setContentCategory(isPremium: Boolean) {
            if (isPremium) {
                contentCategory = ContentCategory.PREMIUM
            } else {
                contentCategory = ContentCategory.FREE
            }
        }

        override fun setContentType(contentType: ContentType) {
            this.contentType = contentType
        }

        override fun setDeviceId(deviceId: String?) {
            this.deviceId = deviceId
        }

        override fun setFrom(from: String?) {
            this.from = from
        }

        override fun setInternalSearchKeyword(keyword: String) {
            this.keyword = keyword
        }

        /**
         * Writes the same field as setLevel2SiteName, so whichever of the two is called last
         * decides the value.
         */
        override fun setLevel2Id(level2SiteName: String?) {
            this.level2SiteName = level2SiteName
        }

        override fun setLevel2SiteName(level2SiteName: String?) {
            this.level2SiteName = level2SiteName
        }

        override fun setLinkedUserId(linkedUserId: String?) {
            this.linkedUserId = linkedUserId
        }

        override fun setLotameId(lotameId: String?) {
            this.lotameId = lotameId
        }

        override fun setMysphHash(mysphHash: String?) {
            this.mysphHash = mysphHash
        }

        /**
         * Applies the listing suffix straight away, but only if analyticType is already LISTING.
         * build() checks again in any case, so setting the type later still adds the suffix.
         */
        override fun setPageName(pageName: String) {
            this.pageName = pageName
            resetValueByAnalyticType()
        }

        override fun setPagination(pagination: Int) {
            this.pagination = pagination
        }

        override fun setProductFamily(productFamily: String?) {
            this.productFamily = productFamily
        }

        override fun setProductFamilyAcctPackage(productFamilyAcctPackage: String?) {
            this.productFamilyAcctPackage = productFamilyAcctPackage
        }

        override fun setProductFamilyPromotion(productFamilyPromotion: String?) {
            this.productFamilyPromotion = productFamilyPromotion
        }

        override fun setProductFamilySttdte(productFamilySttdte: String?) {
            this.productFamilySttdte = productFamilySttdte
        }

        override fun setProductFamilyUserType(productFamilyUserType: String?) {
            this.productFamilyUserType = productFamilyUserType
        }

        /**
         * Keeps only the date part of a timestamp like yyyy-MM-ddTHH:mm:ss, so the time is
         * dropped. Input that does not match the pattern from its first character makes parse
         * throw ParseException. Text after the seconds is ignored by this parse call.
         */
        override fun setPublicationDate(publicationDate: String) {
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val output = SimpleDateFormat("yyyy-MM-dd")
            this.publicationDate = output.format(input.parse(publicationDate))
        }

        override fun setResponseStatus(responseStatus: String?) {
            this.responseStatus = responseStatus
        }

        override fun setRunDate(runDate: String?) {
            this.runDate = runDate
        }

        override fun setSUID(suid: String?) {
            this.suid = suid
        }

        /**
         * Also used by generateScreenName. A non-null value set here stops the name being derived
         * from the chapters.
         */
        override fun setScreenName(screenName: String?) {
            this.screenName = screenName
        }

        fun setServiceFlag(flag: String) {
            this.serviceFlag = flag
        }

        override fun setUrl(url: String) {
            this.url = url
        }

        /**
         * The first branch gives SUBSCRIBER or ANONYMOUS. For the LOGIN_EVENT type these are
         * replaced by LOGIN or NON_LOGIN, but only if analyticType was set before this call.
         */
        override fun setVisitorCategory(isLogin: Boolean) {
            if (isLogin) {
                visitorCategory = VisitorCategory.SUBSCRIBER
            } else {
                visitorCategory = VisitorCategory.ANONYMOUS
            }

            if (analyticType == AnalyticType.LOGIN_EVENT) {
                if (isLogin) {
                    visitorCategory = VisitorCategory.LOGIN
                } else {
                    visitorCategory = VisitorCategory.NON_LOGIN
                }
            }
        }

        /**
         * Like setBioType and setServiceFlag, this has no override, so it can only be called
         * through a FirebaseBuilder reference and not through Builder.
         */
        fun setVisitorCategoryId(visitorCategoryId: Int) {
            this.visitorCategoryId = visitorCategoryId
        }

        override fun setVisitorId(visitorId: String?) {
            this.visitorId = visitorId
        }
    }
}
