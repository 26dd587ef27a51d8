package sg.com.selsadex.appbt.views.bnavigation

/**
 * The feed a screen's view model holds, by position, and its articles in order for the article
 * screen to page through: the same interface as platformdata's, which the feed click listeners take.
 */
typealias FeedDataProvider = sg.com.selsadex.platformdata.interfaces.FeedDataProvider
