/*
 * Contract for building the subject line used when sharing a classified item.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import sg.com.selsadex.dalvovik.models.ClassifiedData

interface DetailShareUseCase {
    fun getShareSubject(classifiedData: ClassifiedData): String
}
