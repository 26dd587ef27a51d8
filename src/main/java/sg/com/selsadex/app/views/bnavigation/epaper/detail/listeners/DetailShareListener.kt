/*
 * Passes each share choice for a classified ad to the detail view model, adding the Context given
 * at construction, so DetailViewModel carries out the default image, phone, website and email
 * shares.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners

import android.content.Context
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.dalvovik.models.ClassifiedData

class DetailShareListener(private val context: Context, private val viewModel: DetailViewModel) : OnShareSelectedListener{
    override fun defaultShare(imagePath: String, classifiedData: ClassifiedData) {
        viewModel.shareDefault(context, imagePath, classifiedData)
    }

    override fun phoneShare(phoneNumber: String, classifiedData: ClassifiedData, isCall: Boolean) {
        // isCall is passed on unchanged, so the call and the share choice for a number use one
        // entry point.
        viewModel.sharePhone(context, phoneNumber, classifiedData, isCall)
    }

    override fun websiteShare(website: String, classifiedData: ClassifiedData) {
        viewModel.shareWebsite(context, website, classifiedData)
    }

    override fun emailShare(email: String, classifiedData: ClassifiedData) {
        viewModel.shareEmail(context, email, classifiedData)
    }

}
