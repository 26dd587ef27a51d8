/*
 * Handles a click by opening the tutorial dialog for the held tutorial, passing the view's context
 * and a trigger screen that matches the tutorial type.
 */
package sg.com.selsadex.app.views.bnavigation.home

import android.view.View
import sg.com.selsadex.app.views.tutorial.AuthorTutorial
import sg.com.selsadex.app.views.tutorial.BookmarksTutorial
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.app.views.tutorial.TutorialUseCase

class TutorialGotClickListener(
    private val tutorialUseCase: TutorialUseCase
) : View.OnClickListener {
    /**
     * A null view does nothing, since the dialog needs the view's context.
     */
    override fun onClick(view: View?) {
        view?.let {
            // Only bookmarks and author tutorials show a dialog; any other TutorialUseCase type
            // matches no branch and does nothing.
            when (tutorialUseCase) {
                is BookmarksTutorial -> {
                    tutorialUseCase.showTutorialDialog(
                        view.context,
                        triggerScreen = TriggerScreen.BOOKMARKS
                    )
                }
                is AuthorTutorial -> {
                    tutorialUseCase.showTutorialDialog(
                        view.context,
                        triggerScreen = TriggerScreen.AUTHOR
                    )
                }
            }
        }
    }
}
