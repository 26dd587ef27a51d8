/*
 * Click handler that passes the tutorial config's YouTube URL and then its ID to the supplied
 * callback, reading both on every click.
 */
package sg.com.selsadex.appbt.views.bnavigation.my.compose

import sg.com.selsadex.appbt.model.MyKeywordTutorialConfig

class TutorialClickAction(
    private val onClickTutorial: (youtubeUrl: String, youtubeID: String) -> Unit,
    private val myKeywordTutorialConfig: MyKeywordTutorialConfig,
) : Function0<Unit> {

    override fun invoke() {
        onClickTutorial(myKeywordTutorialConfig.youtubeUrl, myKeywordTutorialConfig.youtubeId)
    }
}
