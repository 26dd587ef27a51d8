package com.valtalia.enews.authentication

import org.json.JSONObject

/**
 * This interface declare the callback method that needed to be implemented. User of this observer will get the
 * latest information about CCIAccess state. This observer can be added by using *CCIAccessInformationObservable* interface.
 *
 * @see CCIAccessInformationObservable
 */
interface CCIAccessInformationObserver {
    /**
     * This method needs to be implemented so that any change in CCIAccess information is notified to the classes
     * using this access info observer.
     *
     * @param accessJSONData The JSON access data.
     */
    fun onAccessInformationChange(accessJSONData: JSONObject)
}
