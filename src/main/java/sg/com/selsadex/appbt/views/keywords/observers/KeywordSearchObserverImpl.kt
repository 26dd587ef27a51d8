/*
 * Converts a keyword search response into Compose search state, asking the repository whether each
 * tag is followed. Assigning state.value makes readers of that state recompose. The subscription
 * is dropped after the first response or an error.
 */
package sg.com.selsadex.appbt.views.keywords.observers

import androidx.compose.runtime.MutableState
import io.reactivex.disposables.Disposable
import sg.com.selsadex.appbt.data.db.repo.keyword.KeywordRepo
import sg.com.selsadex.appbt.model.TagDetailItem
import sg.com.selsadex.appbt.views.keywords.SettingKeywordSearchState
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse

class KeywordSearchObserverImpl(
    private val state: MutableState<SettingKeywordSearchState>,
    private val keywordRepo: KeywordRepo,
) : KeywordsSearchObserver {
    private var disposable: Disposable? = null

    override fun dispose() {
        disposable?.dispose()
        disposable = null
    }

    override fun onError(e: Throwable) {
        state.value = SettingKeywordSearchState.Error(e)
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        this.disposable = d
    }

    override fun onNext(response: KeywordSearchResponse) {
        val tags = response.data.tags
        val result = tags.map {
            TagDetailItem(
                id = it.id,
                name = it.name,
                isFollowed = (keywordRepo.getItemFollowStatus(it.id))
            )
        }.distinct()

        // An empty tag list shows NotFound rather than a Success with no items.
        if (result.isNotEmpty()) {
            state.value = SettingKeywordSearchState.Success(result)
        } else {
            state.value = SettingKeywordSearchState.NotFound
        }
        dispose()
    }

    override fun onComplete() {
        dispose()
    }
}
