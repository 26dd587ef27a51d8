/*
 * Contract for fetching an access data feed, reported back through a callback.
 */
package com.valtalia.enews.authentication

interface IAccessDataProvider {
    fun getAccessDataFeed(pAccessFeedCallback: CCIRequestCallback?)
}
