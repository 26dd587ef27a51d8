/*
 * Declares the translation analytics events an article details screen reports, each taking the
 * click action or category to send.
 */
package sg.com.selsadex.app.views.details.usecases

import sg.com.selsadex.bigbrother.core.data.ClickAction
import sg.com.selsadex.bigbrother.core.data.ClickCategory

interface TranslationGAUseCase {

    fun translationState(clickAction: ClickAction)

    fun translationOnboarding(clickAction: ClickAction)

    fun translationTutorial(clickCategory: ClickCategory)

    fun translationTool(clickAction: ClickAction)
}
