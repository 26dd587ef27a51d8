/*
 * Wraps the repository's translation lookup so that the work is subscribed on the RxJava io
 * scheduler and the result, or its error, is delivered on the Android main thread.
 */
package sg.com.selsadex.appbt.domains.usecases.translation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import sg.com.selsadex.appbt.data.db.repo.translation.TranslationLanguage
import sg.com.selsadex.appbt.data.db.repo.translation.TranslationRepo

class TranslationUseCase(private val repo: TranslationRepo) {

    fun getTranslatedText(from: TranslationLanguage, to: TranslationLanguage, text: String): Single<String> {
        return repo.getTranslatedText(from, to, text)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
