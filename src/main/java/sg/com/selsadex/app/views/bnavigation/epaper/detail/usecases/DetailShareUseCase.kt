/*
 * Contract for building the subject text of a shared classified entry.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import sg.com.selsadex.dalvovik.models.ClassifiedData

interface DetailShareUseCase {
    fun getShareSubject(classifiedData: ClassifiedData): String
}
