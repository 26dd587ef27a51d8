/*
 * Builds a localized share subject for a classified entry by filling the
 * epaper_share_subject_prefix string with a publication name and an object kind.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.R
import sg.com.selsadex.dalvovik.models.ClassifiedData

@StabilityInferred(parameters = 0)
class DetailShareUseCaseImpl(private val androidContext: Context) : BaseDetailShareUseCase() {

    override fun getShareSubject(classifiedData: ClassifiedData): String {
        // Only the publication code sm selects pub_sm; any other code, null included, falls back
        // to pub_zb. Likewise, any type other than AD is treated as news.
        val pubName = androidContext.resources.getString(if(classifiedData.publication == "sm") R.string.pub_sm else R.string.pub_zb)
        val objectSb = androidContext.resources.getString(if(classifiedData.objectType == ClassifiedData.Type.AD) R.string.epaper_share_subject_ads else R.string.epaper_share_subject_news)
        return androidContext.resources.getString(R.string.epaper_share_subject_prefix, pubName, objectSb)
    }

}
