/*
 * Converts values by a fixed index: branches turn network replies into app models, pull one field
 * out of a response, filter downloads, set an option on a JSON builder or, for any unlisted index,
 * add ePaper definitions to a Koin module. The caller must pass the type its branch casts to, or
 * invoke throws a ClassCastException. The class keeps no state beyond its index, and branches 0–13
 * build a fresh adapter per call. The file-level suppressions let it read Koin members that are
 * not public, such as _createdAtStart and prepareForCreationAtStart, and make the unchecked List
 * cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.mapping

import app.di.KoinDefinitionDispatcher
import app.koin.definitions.KoinDefinitionFunction
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Cache
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.text.indexedFactory
import kotlin.text.indexedSingle
import retrofit2.Response
import sg.com.selsadex.app.data.source.remote.Tags
import sg.com.selsadex.app.domains.toListOfSectionData
import sg.com.selsadex.network.follow.KeywordResultMapper
import sg.com.selsadex.network.model.adapters.CardsResponseAdapter
import sg.com.selsadex.network.model.adapters.KeywordResponseAdapter
import sg.com.selsadex.network.model.adapters.PushResponseAdapter
import sg.com.selsadex.network.model.adapters.SectionResponseAdapter
import sg.com.selsadex.network.model.internal.CardsResponse
import sg.com.selsadex.network.model.internal.DataResponse
import sg.com.selsadex.network.model.internal.DeleteKeywordResponse
import sg.com.selsadex.network.model.internal.KeywordAuthorResponse
import sg.com.selsadex.network.model.internal.KeywordResponse
import sg.com.selsadex.network.model.internal.KeywordSearchResponse
import sg.com.selsadex.network.model.internal.PushResponse
import sg.com.selsadex.network.model.internal.SectionFeedResponse
import sg.com.selsadex.network.model.internal.SectionResponse
import sg.com.selsadex.network.model.push.PushApiActionType
import sg.com.selsadex.network.model.rewards.CampaignServerResponse
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleServerResponse
import sg.com.selsadex.network.model.rewards.toCampaignResponse
import sg.com.selsadex.network.model.translation.GoogleTranslationResponse
import sg.com.selsadex.network.search.SearchResultsMapper
import sg.com.selsadex.dalvovik.data.repo.PdfApiRepoImpl
import sg.com.selsadex.dalvovik.domains.ClassifiedXmlParser
import sg.com.selsadex.dalvovik.domains.CoverResponseMapper
import sg.com.selsadex.dalvovik.domains.InteractiveXmlParser
import sg.com.selsadex.dalvovik.domains.PaperResponseMapper
import sg.com.selsadex.dalvovik.domains.enums.Status
import sg.com.selsadex.dalvovik.models.ZipDownload

// Each index selects one of the mapping lambdas sharing this class.
class ResponseMapper(val index: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (index) {
            0 -> KeywordResponseAdapter()
                .fromJson(value as KeywordResponse)

            1 -> KeywordResponseAdapter()
                .fromJson(value as KeywordSearchResponse)

            2 -> CardsResponseAdapter()
                .fromJson(value as CardsResponse)

            3 -> SectionResponseAdapter()
                .fromJson(value as SectionFeedResponse)

            // Branches 4 and 5 take the raw Retrofit Response rather than a parsed model; it goes
            // with a target class to SearchResultsMapper or KeywordResultMapper, and that mapper's
            // result is what the adapter converts.
            4 -> CardsResponseAdapter()
                .fromJson(
                    SearchResultsMapper()
                        .map(value as Response<*>, CardsResponse::class.java)
                )

            5 -> KeywordResponseAdapter()
                .fromJson(
                    KeywordResultMapper()
                        .map(value as Response<*>, DeleteKeywordResponse::class.java)
                )

            6 -> KeywordResponseAdapter()
                .fromJson(value as KeywordAuthorResponse)

            7 -> KeywordResponseAdapter()
                .fromJson(value as KeywordAuthorResponse)

            8 -> SectionResponseAdapter()
                .fromJson(value as SectionResponse)

            9 -> CardsResponseAdapter()
                .fromJson(value as CardsResponse)

            10 -> SectionResponseAdapter()
                .fromJson(value as SectionFeedResponse)

            11 -> SectionResponseAdapter()
                .fromJson(value as SectionFeedResponse)

            12 -> KeywordResponseAdapter()
                .fromJson(value as KeywordAuthorResponse)

            // Push replies are always adapted as an UpdateSubscribedTopics action.
            13 -> PushResponseAdapter()
                .fromJson(value as PushResponse, PushApiActionType.UpdateSubscribedTopics)

            // Only the first element of data is kept; a null data field or an empty list gives
            // null instead of throwing, while data that is not a List throws.
            14 -> ((value as DataResponse<*>).data as List<*>?)?.firstOrNull() as TrackUserReadingArticleServerResponse?

            15 -> ((value as DataResponse<*>).data as CampaignServerResponse?)?.toCampaignResponse()

            // Indices 16–19, 24 and 25 do no work and return Unit.
            16 -> Unit

            17 -> Unit

            18 -> Unit

            19 -> Unit

            // first() throws NoSuchElementException when translations is empty; with several
            // translations only the first one's text is returned.
            20 -> (value as GoogleTranslationResponse).data.translations.first().translatedText

            // Branches 21 and 22 use the platform-data SectionResponse, a different class from the
            // internal SectionResponse that branch 8 expects.
            21 -> (value as sg.com.selsadex.platformdata.models.network.SectionResponse).listSection.toListOfSectionData()

            22 -> (value as sg.com.selsadex.platformdata.models.network.SectionResponse).listSection.toListOfSectionData()

            23 -> (value as Tags).name

            24 -> Unit

            25 -> Unit

            // Keeps downloads whose status is COMPLETED, in order; e.g. three entries where two
            // are COMPLETED give a two-element list, and an empty input gives an empty list. The
            // element type is unchecked, so a wrong element fails only when its status is read.
            26 -> (value as List<ZipDownload>).filter { it.status == Status.COMPLETED }

            // Sets the builder in place so decoding skips JSON keys the target model does not
            // declare instead of failing; 27 and 28 behave identically.
            27 -> {
                (value as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }

            28 -> {
                (value as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }

            else -> {
                // Registers the ePaper mappers, parsers, cache and API repository.
                val module = value as Module
                // Each block passes one root-scope BeanDefinition, with no qualifier and no
                // secondary types, to indexedFactory along with the module.
                // KoinDefinitionFunction(4) through (7) fill the creation slot of the four Factory
                // definitions, so each request builds a new instance.
                let {
                    Pair(
                        module,
                        indexedFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, CoverResponseMapper::class, null,
                                KoinDefinitionFunction(4), Kind.Factory, emptyList()
                            ),
                            module
                        )
                    )
                }
                let {
                    Pair(
                        module,
                        indexedFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, PaperResponseMapper::class, null,
                                KoinDefinitionFunction(5), Kind.Factory, emptyList()
                            ),
                            module
                        )
                    )
                }
                let {
                    Pair(
                        module,
                        indexedFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, ClassifiedXmlParser::class, null,
                                KoinDefinitionFunction(6), Kind.Factory, emptyList()
                            ),
                            module
                        )
                    )
                }
                let {
                    Pair(
                        module,
                        indexedFactory(
                            BeanDefinition(
                                ScopeRegistry.rootScopeQualifier, InteractiveXmlParser::class, null,
                                KoinDefinitionFunction(7), Kind.Factory, emptyList()
                            ),
                            module
                        )
                    )
                }
                let {
                    // Cache and PdfApiRepoImpl are Singleton definitions, so each resolves to one
                    // shared instance, and their creation slot is filled by
                    // KoinDefinitionDispatcher(25) and (26).
                    indexedSingle(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, Cache::class, null,
                            KoinDefinitionDispatcher(25), Kind.Singleton, emptyList()
                        ),
                        module
                    )
                        .also {
                            // When the module is flagged created-at-start, the singleton is queued
                            // for eager creation at Koin startup instead of on first request; the
                            // factory definitions above get no such step.
                            if (module._createdAtStart) {
                                module.prepareForCreationAtStart(it)
                            }
                        }
                        .let { Pair(module, it) }
                }
                let {
                    indexedSingle(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier, PdfApiRepoImpl::class, null,
                            KoinDefinitionDispatcher(26), Kind.Singleton, emptyList()
                        ),
                        module
                    )
                        .also {
                            if (module._createdAtStart) {
                                module.prepareForCreationAtStart(it)
                            }
                        }
                        .let { Pair(module, it) }
                }
                // The branch returns Unit, and its effect is the definitions handed to the module.
                Unit
            }
        }
    }
}
