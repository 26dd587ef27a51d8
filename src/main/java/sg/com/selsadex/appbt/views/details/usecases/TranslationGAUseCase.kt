/*
 * Contract for sending translation-related click analytics, each method fixing either the category
 * or the action and taking the other.
 */
package sg.com.selsadex.appbt.views.details.usecases

import sg.com.selsadex.appbt.domains.AnalyticManager.ClickAction
import sg.com.selsadex.appbt.domains.AnalyticManager.ClickCategory

interface TranslationGAUseCase {

    fun translationTutorial(clickCategory: ClickCategory)

    fun translationOnboarding(clickAction: ClickAction)

    fun translationState(clickAction: ClickAction)

    fun translationTool(clickAction: ClickAction)
}
