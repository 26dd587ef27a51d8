/*
 * Click handler that opens the tutorial dialog for its use case, using the clicked view's context.
 * The trigger screen depends on the concrete type: BookmarksTutorial gets BOOKMARKS and
 * AuthorTutorial gets AUTHOR. A null view or any other TutorialUseCase type does nothing.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.view.View
import sg.com.selsadex.appbt.views.tutorial.AuthorTutorial
import sg.com.selsadex.appbt.views.tutorial.BookmarksTutorial
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.appbt.views.tutorial.TutorialUseCase

class TutorialGotClickListener(private val tutorialUseCase: TutorialUseCase) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let {
            when (tutorialUseCase) {
                is BookmarksTutorial -> tutorialUseCase.showTutorialDialog(it.context, triggerScreen = TriggerScreen.BOOKMARKS)
                is AuthorTutorial -> tutorialUseCase.showTutorialDialog(it.context, triggerScreen = TriggerScreen.AUTHOR)
            }
        }
    }
}
