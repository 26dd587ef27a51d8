package sg.com.selsadex.app.views.webView.usecase

/**
 * Implemented on the native side to carry out requests raised by the web page. openKeywordListing
 * takes the keyword id as a Long, while OpenKeyword carries it as a String, so a conversion sits
 * between them. showSignup defaults to false; implementations may not redeclare that default.
 */
interface NativeCallHandler {
    /**
     * Function invoked when the web page issues a 'click' request on a link to redirect to `url`
     *
     * @param url Parsed URL of the link clicked in the web page
     */
    fun openWebLink(url: String)

    /**
     * Function invoked when the web page issues a 'click' request for user to open subscribe page
     */
    fun openSubscribePage()

    /**
     * Function invoked when the web page issues a 'click' request for user to open login page
     */
    fun openLoginView(showSignup: Boolean = false)

    /**
     * Function invoked when the web page issues a 'click' request on an article
     * link to redirect to article `id`
     *
     * @param id Unique Identifier of the article
     */
    fun openArticleDetail(id: String)

    /**
     * Function invoked when the web page issues a 'click' request on a tag link
     * to redirect to tag list
     *
     * @param tagId Unique Identifier of the tag
     * @param tagName Name of the tag
     */
    fun openArticleListing(tagId: String, tagName: String)

    /**
     * Function invoked when the web page issues a 'click' request on a keyword link
     * to redirect to keyword list
     *
     * @param keywordId Unique Identifier of the keyword
     * @param keywordName Name of the keyword
     * @param keywordFeed Feed of the keyword
     */
    fun openKeywordListing(keywordId: Long,keywordName: String,keywordFeed: String)

    /**
     * Function invoked when the web page issues a 'click' request on a section link
     * to redirect to section feed
     *
     * @param feed Feed of the section
     * @param name Name of the section
     */
    fun openSectionFeed(feed: String, name: String)

    /**
     * Function invoked when the web page issues a 'click' request on a setting
     * to redirect to settings view
     *
     */
    fun openSettings()

    /**
     * Function invoked when the web page issues a 'click' request on a PDF
     * to redirect to PDF view
     *
     */
    fun openPDFView()

    /**
     * Function invoked when the web page issues a 'click' request on the sticker button
     * to redirect to sticker view
     *
     */
    fun openStickerView()
}
