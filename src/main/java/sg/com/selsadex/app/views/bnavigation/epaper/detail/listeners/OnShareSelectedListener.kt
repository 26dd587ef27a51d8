/*
 * Share choices for a classified ad: a default share of an image path, a phone number to call or
 * share, a website, or an email.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import sg.com.selsadex.dalvovik.models.ClassifiedData

interface OnShareSelectedListener {

    fun defaultShare(imagePath: String, classifiedData: ClassifiedData)

    fun phoneShare(phoneNumber: String, classifiedData: ClassifiedData, isCall: Boolean)

    fun websiteShare(website: String, classifiedData: ClassifiedData)

    fun emailShare(email: String, classifiedData: ClassifiedData)

}
