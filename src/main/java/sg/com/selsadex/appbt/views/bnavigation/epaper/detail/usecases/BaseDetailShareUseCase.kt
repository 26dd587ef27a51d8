/*
 * Gives share-subject use cases a default that returns an empty subject string, for subclasses to
 * override.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import sg.com.selsadex.dalvovik.models.ClassifiedData

abstract class BaseDetailShareUseCase : DetailShareUseCase {
    override fun getShareSubject(classifiedData: ClassifiedData): String {
        return ""
    }
}
