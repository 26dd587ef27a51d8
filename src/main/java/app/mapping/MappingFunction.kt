/*
 * Adapts typed lambdas to RxJava's Function interface so they can be handed to stream operators.
 * An instance holds an index and a delegate, and apply uses the index to choose both the concrete
 * type the delegate is cast to and the type its result is checked against. A mismatched delegate
 * or result therefore fails with a cast exception at the moment apply runs. The companion builds
 * ready-made instances, each pairing an apply branch with the ResponseMapper conversion it wraps.
 */
package app.mapping

import app.callbacks3.CallbackDispatcher
import app.data.pdf.PdfIssueFetcher
import app.data.section.SectionsFallback
import callbacks3.DispatchLambda
import app.dispatch3.SwitchLambda
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import sg.com.selsadex.network.model.push.PushResponse
import sg.com.selsadex.network.model.rewards.CampaignResponse
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleServerResponse
import sg.com.selsadex.platformdata.models.network.CardsResponse
import sg.com.selsadex.platformdata.models.network.DeleteKeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordAuthorResponse
import sg.com.selsadex.platformdata.models.network.KeywordResponse
import sg.com.selsadex.platformdata.models.network.KeywordSearchResponse
import sg.com.selsadex.platformdata.models.network.SectionFeedResponse
import sg.com.selsadex.platformdata.models.network.SectionResponse

/**
 * The index must match the delegate's class for its branch: 0–15, 17, 20, 23 and 28 need a
 * ResponseMapper, 16, 19 and 27 a DispatchLambda, 18 a CallbackDispatcher, 21–22 a
 * SectionsFallback, 24–26 a PdfIssueFetcher, and any other value, negatives included, a
 * SwitchLambda.
 */
class MappingFunction(val index: Int, val delegate: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        // Each branch casts twice, first the delegate and then its result, so with index 3 a
        // delegate returning anything but a SectionFeedResponse throws here. Only 14 and 15 use
        // nullable casts and let a null result through; every other branch rejects null.
        @Suppress("UNCHECKED_CAST") return when (index) {
            0 -> (delegate as ResponseMapper).invoke(t) as KeywordResponse
            1 -> (delegate as ResponseMapper).invoke(t) as KeywordSearchResponse
            2 -> (delegate as ResponseMapper).invoke(t) as CardsResponse
            3 -> (delegate as ResponseMapper).invoke(t) as SectionFeedResponse
            4 -> (delegate as ResponseMapper).invoke(t) as CardsResponse
            5 -> (delegate as ResponseMapper).invoke(t) as KeywordAuthorResponse
            6 -> (delegate as ResponseMapper).invoke(t) as KeywordAuthorResponse
            7 -> (delegate as ResponseMapper).invoke(t) as SectionResponse
            8 -> (delegate as ResponseMapper).invoke(t) as CardsResponse
            9 -> (delegate as ResponseMapper).invoke(t) as SectionFeedResponse
            10 -> (delegate as ResponseMapper).invoke(t) as DeleteKeywordResponse
            11 -> (delegate as ResponseMapper).invoke(t) as SectionFeedResponse
            12 -> (delegate as ResponseMapper).invoke(t) as KeywordAuthorResponse
            13 -> (delegate as ResponseMapper).invoke(t) as PushResponse
            14 -> (delegate as ResponseMapper).invoke(t) as TrackUserReadingArticleServerResponse?
            15 -> (delegate as ResponseMapper).invoke(t) as CampaignResponse?
            16 -> (delegate as DispatchLambda).invoke(t) as List<*>
            17 -> (delegate as ResponseMapper).invoke(t) as String
            18 -> (delegate as CallbackDispatcher).invoke(t) as SingleSource<*>
            19 -> (delegate as DispatchLambda).invoke(t) as SingleSource<*>
            20 -> (delegate as ResponseMapper).invoke(t) as ArrayList<*>
            // These two branches cast the input to Throwable before calling the delegate, so they
            // only fit where the stream passes an error value; any other input throws a
            // ClassCastException.
            21 -> (delegate as SectionsFallback).invoke(t as Throwable) as SingleSource<*>
            22 -> (delegate as SectionsFallback).invoke(t as Throwable) as SingleSource<*>
            23 -> (delegate as ResponseMapper).invoke(t) as ArrayList<*>
            24 -> (delegate as PdfIssueFetcher).invoke(t) as List<*>
            25 -> (delegate as PdfIssueFetcher).invoke(t) as SingleSource<*>
            26 -> (delegate as PdfIssueFetcher).invoke(t) as List<*>
            27 -> (delegate as DispatchLambda).invoke(t) as List<*>
            28 -> (delegate as ResponseMapper).invoke(t) as List<*>
            else -> (delegate as SwitchLambda).invoke(t) as List<*>
        }
    }

    /**
     * This function's result as the type the caller expects; [apply] has already checked it against [index].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, R> function(value: T): R = apply(value) as R

    /**
     * The content API's replies turned into the app's models, each through the ResponseMapper branch that maps it.
     */
    companion object {
        /**
         * The first number picks the result check in apply and the ResponseMapper number picks the
         * conversion; they need not agree, e.g. branch 5 wraps ResponseMapper(6) and branch 10
         * wraps ResponseMapper(5). Both classes hold only val fields, so one shared instance can
         * serve every caller.
         */
        val mapKeywordResponse = MappingFunction(0, ResponseMapper(0))
        val mapKeywordSearchResponse = MappingFunction(1, ResponseMapper(1))
        val mapAuthorFeed = MappingFunction(2, ResponseMapper(2))
        val mapSectionFeedResponse = MappingFunction(3, ResponseMapper(3))
        val mapSearchKeywordResultResponse = MappingFunction(4, ResponseMapper(4))
        val mapDeleteFollowAuthorResponse = MappingFunction(5, ResponseMapper(6))
        val mapKeywordAuthorResponse = MappingFunction(6, ResponseMapper(7))
        val mapSectionResponse = MappingFunction(7, ResponseMapper(8))
        val mapTagResultResponse = MappingFunction(8, ResponseMapper(9))
        val mapSpecialSectionFeedResponse = MappingFunction(9, ResponseMapper(10))
        val mapDeleteFollowTagResponse = MappingFunction(10, ResponseMapper(5))
        /**
         * No instance is built here for branch 11 or any branch above 12, though apply still
         * accepts those indices.
         */
        val mapPostKeywordAuthorResponse = MappingFunction(12, ResponseMapper(12))
    }
}
