/*
 * Base for DetailShareUseCase implementations, supplying a default share subject that subclasses
 * such as DetailShareUseCaseImpl replace.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.dalvovik.models.ClassifiedData

@StabilityInferred(parameters = 1)
abstract class BaseDetailShareUseCase : DetailShareUseCase {

    override fun getShareSubject(classifiedData: ClassifiedData): String {
        return ""
    }

}
