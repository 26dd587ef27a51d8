/*
 * Gives callers one entry point to e-paper data by loading its Koin modules on construction, then
 * lazily resolving a PDF API repository, two XML parsers and a search use case. Each public call
 * forwards straight to one of these and returns its RxJava Single or Observable unchanged. Call
 * dispose only after the last use.
 */
package sg.com.selsadex.dalvovik.main

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.Interceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.network.interceptors.GetApiKeyUseCase
import sg.com.selsadex.network.model.MasterZipResponse
import sg.com.selsadex.dalvovik.data.repo.PdfApiRepoImpl
import sg.com.selsadex.dalvovik.di.moduleEpaper
import sg.com.selsadex.dalvovik.di.moduleRepo
import sg.com.selsadex.dalvovik.domains.ClassifiedXmlParser
import sg.com.selsadex.dalvovik.domains.InteractiveXmlParser
import sg.com.selsadex.dalvovik.domains.listeners.OnApiErrorListener
import sg.com.selsadex.dalvovik.models.ClassifiedData
import sg.com.selsadex.dalvovik.models.InteractiveData
import sg.com.selsadex.dalvovik.models.PublicationCover
import sg.com.selsadex.dalvovik.models.PublicationPaper
import sg.com.selsadex.dalvovik.models.SearchResults
import sg.com.selsadex.dalvovik.usecases.SearchPdfUseCase
import sg.com.selsadex.dalvovik.utils.KoinInjector
import sg.com.selsadex.platformdata.enums.Publication

class DalvoVik(
    getApiKeyUseCase: GetApiKeyUseCase,
    tokenInterceptor: Interceptor
) : KoinComponent {

    private val modules = listOf(moduleRepo, moduleEpaper)
    /**
     * Resolved on first access with the constructor's API key use case and interceptor passed as
     * Koin parameters in that order.
     */
    private val pdfApiRepo: PdfApiRepoImpl by inject { parametersOf(getApiKeyUseCase, tokenInterceptor) }
    private val classifiedXmlParser: ClassifiedXmlParser by inject()
    private val interactiveXmlParser: InteractiveXmlParser by inject()
    private val searchPdfUseCase: SearchPdfUseCase by inject()

    /**
     * Property initialisers run before this block, but inject is lazy, so no delegate is resolved
     * until after the modules are loaded here.
     */
    init {
        KoinInjector.loadModules(modules)
    }

    /**
     * Unloads the same two modules that init loaded.
     */
    fun dispose() = KoinInjector.unloadModules(modules)

    fun getMasterZipInfo(publication: Publication, date: String): Single<MasterZipResponse> = pdfApiRepo.getMasterZip(publication, date)

    fun loadClassifiedXml(filePath: String, password: String): Single<List<ClassifiedData>> = classifiedXmlParser.parse(filePath, password)

    fun loadCovers(publication: Publication): Observable<List<PublicationCover>> = pdfApiRepo.getCovers(publication)

    fun loadInteractiveAds(filePath: String): Single<List<InteractiveData>> = interactiveXmlParser.parse(filePath)

    fun loadPages(publication: Publication, date: String): Observable<List<PublicationPaper>> = pdfApiRepo.getPages(publication, date)

    /**
     * Same request as the two-argument overload, with the listener handed to the repo for API
     * errors.
     */
    fun loadPages(publication: Publication, date: String, listener: OnApiErrorListener): Observable<List<PublicationPaper>> = pdfApiRepo.getPages(publication, date, listener)

    fun loadPagesFromRemote(publication: Publication, date: String): Single<List<PublicationPaper>> = pdfApiRepo.getPagesFromRemote(publication, date)

    /**
     * All three arguments go unchanged to the search use case.
     */
    fun loadPagesWithQuery(publicationPaper: PublicationPaper, queryText: String, classifiedKey: String): Single<List<SearchResults>> =
        searchPdfUseCase.execute(publicationPaper, queryText, classifiedKey)
}
