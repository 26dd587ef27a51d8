/*
 * Fetches sections from local and remote publications APIs, falling back to local whenever the
 * remote call fails. getSection maps to SectionItem lists and sets threading, while getSections
 * returns raw responses.
 */
package sg.com.selsadex.appbt.data.db.repo.section

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.appbt.domains.toListOfSectionData
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.platformdata.models.network.SectionResponse

open class SectionRepoImpl(
    private val localPublicationApi: PublicationsApiInterface,
    private val remotePublicationApi: PublicationsApiInterface
) : SectionRepo {

    override fun getSection(): Observable<ArrayList<SectionItem>> {

        val getSectionsFromLocal = localPublicationApi.getSections()
        val getSectionsFromRemote = remotePublicationApi.getSections()

        // Emits local then remote; when remote fails the local response is emitted a second time,
        // so subscribers see two lists either way.
        return Single.concat(
            getSectionsFromLocal,
            getSectionsFromRemote.onErrorResumeNext { localPublicationApi.getSections() })
            .map { t: SectionResponse ->
                t.listSection.toListOfSectionData()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()

    }

    override fun getSections(): Observable<SectionResponse> {
        // Only one emission: remote, or local on remote error. No schedulers are applied here.
        return remotePublicationApi.getSections()
            .onErrorResumeNext { localPublicationApi.getSections() }
            .toObservable()
    }
}
