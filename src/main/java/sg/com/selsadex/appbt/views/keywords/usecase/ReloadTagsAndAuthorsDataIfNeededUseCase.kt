package sg.com.selsadex.appbt.views.keywords.usecase

import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo

/**
 * Run each time the app comes to the foreground: reloads the followed tags and authors when the
 * repository finds them due.
 */
class ReloadTagsAndAuthorsDataIfNeededUseCase(private val keywordRepo: KeywordRepo) {
    fun execute() {
        keywordRepo.reloadFollowedTagsDataIfNeeded()
        keywordRepo.reloadFollowedAuthorsDataIfNeeded()
    }
}
