package sg.com.selsadex.appbt.views.bnavigation.my.listeners

/**
 * The taps of the followed-keywords screen that its host handles: back, the intro's get-started,
 * keyword set-up and a tutorial video link.
 */
interface MyKeywordsClickListener {
    fun onBackClicked()
    fun getStartedClicked()
    fun keywordSetupClick()
    fun onTutorialLinkClicked(youtubeUrl: String, youtubeId: String)
}
