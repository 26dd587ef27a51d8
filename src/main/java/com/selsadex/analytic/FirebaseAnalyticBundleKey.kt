/*
 * Pairs each analytics field with the fixed string key it is stored under, read through KEY.
 * Callers must use KEY rather than the constant name, because several keys differ from their
 * names.
 */
package com.selsadex.analytic

/**
 * KEY is each constant's only data, so editing a string changes the key for every user of that
 * constant.
 */
enum class FirebaseAnalyticBundleKey(val KEY: String) {
    SCREEN_NAME("screenName"),
    PAGENAME("pageName"),
    URL("url"),
    CONTENT_TYPE("contentType"),
    PAGINATION("pagination"),
    /**
     * This key differs from the constant name, as do the keys of LINKED_USER_ID,
     * PRODUCT_FAMILY_ACCT_PACKAGE and SERVICE_FLAG.
     */
    AUTHOR("articleAuthorName"),
    VISITOR_ID("visitorId"),
    LINKED_USER_ID("linkedVisitorId"),
    VISITOR_CATEGORY("visitorCategory"),
    CONTENT_CATEGORY("contentCategory"),
    LOTAME_ID("lotameId"),
    ARTICLE_ID("articleId"),
    PUBLICATION_DATE("publicationDate"),
    INTERNAL_SEARCH_KEYWORD("internalSearchKeyword"),
    HAS_SEARCH_RESULTS("hasSearchResults"),
    LEVEL2SITENAME("level2SiteName"),
    CHAPTER_1("chapter1"),
    CHAPTER_2("chapter2"),
    CHAPTER_3("chapter3"),
    CLICK_LABEL("clickLabel"),
    CLICK_CATEGORY("clickCategory"),
    CLICK_ACTION("clickAction"),
    FROM("from"),
    DEVICE_ID("deviceId"),
    RUN_DATE("runDate"),
    MYSPH_HASH("mysphHash"),
    PRODUCT_FAMILY("productFamily"),
    PRODUCT_FAMILY_USER_TYPE("productFamilyUserType"),
    PRODUCT_FAMILY_ACCT_PACKAGE("productFamilyAccountPackage"),
    PRODUCT_FAMILY_STTDTE("productFamilySttdte"),
    PRODUCT_FAMILY_PROMOTION("productFamilyPromotion"),
    RESPONSE_STATUS("responseStatus"),
    BIOTYPE("bioType"),
    SERVICE_FLAG("svc"),
    SUID("suid")
}
