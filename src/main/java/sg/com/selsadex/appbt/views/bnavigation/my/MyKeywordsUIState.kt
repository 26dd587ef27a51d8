package sg.com.selsadex.appbt.views.bnavigation.my

/**
 * What the followed-keywords screen shows: the intro before any keyword is followed, the set-up,
 * the keyword feed, or an error.
 */
sealed class MyKeywordsUIState {
    object Loading : MyKeywordsUIState()
    object ShowIntro : MyKeywordsUIState()
    object ShowSetup : MyKeywordsUIState()
    object ShowSetupAuthors : MyKeywordsUIState()
    object EditTopicsAuthors : MyKeywordsUIState()
    object ShowListing : MyKeywordsUIState()
    class Error(val ex: Throwable) : MyKeywordsUIState()
}
