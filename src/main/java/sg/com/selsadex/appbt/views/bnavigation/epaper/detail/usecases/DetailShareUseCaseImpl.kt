/*
 * Builds a localized share subject for a classified item by formatting a prefix string resource
 * with a publication name and an item kind, all read from the context's resources.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import android.content.Context
import sg.com.selsadex.appbt.R
import sg.com.selsadex.dalvovik.models.ClassifiedData

class DetailShareUseCaseImpl(private val androidContext: Context) : BaseDetailShareUseCase() {
    override fun getShareSubject(classifiedData: ClassifiedData): String {
        // Only "sm" picks the pub_sm name; any other publication, including null, falls back to
        // pub_zb.
        val publicationName =
            androidContext.resources.getString(
                when (classifiedData.publication) {
                    "sm" -> R.string.pub_sm
                    else -> R.string.pub_zb
                }
            )
        val classifiedType =
            androidContext.resources.getString(
                when (classifiedData.objectType) {
                    // Only the AD type gets the ads wording; every other type uses the news
                    // wording.
                    ClassifiedData.Type.AD -> R.string.epaper_share_subject_ads
                    else -> R.string.epaper_share_subject_news
                }
            )
        return androidContext.resources.getString(
            R.string.epaper_share_subject_prefix,
            publicationName,
            classifiedType
        )
    }
}
