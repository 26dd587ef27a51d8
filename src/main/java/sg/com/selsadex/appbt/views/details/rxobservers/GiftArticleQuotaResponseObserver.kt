/*
 * Stores gift-article quota data in a StateFlow and reports failures as GiftArticleState events.
 * On success, non-null data is stored and Success is posted, while null data posts nothing. On an
 * HTTP error, the error body is parsed with Gson as the same response type, its data is stored,
 * and its code is mapped to an error type. Only a generic error, or a body that is absent or
 * cannot be parsed, posts Error.
 */
package sg.com.selsadex.appbt.views.details.rxobservers

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException
import sg.com.selsadex.app.domains.SingleLiveEvent
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase.GiftArticleErrorType
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase.GiftArticleState
import sg.com.selsadex.network.model.GiftArticleQuotaData
import sg.com.selsadex.network.model.GiftArticleQuotaResponse

class GiftArticleQuotaResponseObserver(
    private val giftArticleQuotaData: MutableStateFlow<GiftArticleQuotaData?>,
    private val giftArticleState: SingleLiveEvent<GiftArticleState>,
) : Observer<GiftArticleQuotaResponse> {

    private var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(response: GiftArticleQuotaResponse) {
        val data = response.data
        data?.let {
            giftArticleQuotaData.value = it
            giftArticleState.postValue(GiftArticleState.Success)
        }
    }

    override fun onError(throwable: Throwable) {
        if (throwable is HttpException) {
            // ResponseBody.string() consumes the body, so it can be read only once here.
            val errorResponse = throwable.response()?.errorBody()?.string()
            val response = try {
                // Gson returns null for null input, which falls through to the generic failure
                // below.
                Gson().fromJson(errorResponse, GiftArticleQuotaResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            response?.let {
                it.data?.let { data ->
                    giftArticleQuotaData.value = data
                }
                // For example, code 403 with an errorMsg matching neither NON_SUBSCRIBER nor
                // QUOTA_LIMIT gives null, so no Error is posted. Code 500 gives GENERIC_ERROR and
                // posts Error.
                val errorEnum = when (it.code) {
                    401 -> GiftArticleErrorType.NON_REGISTER_USER
                    403 -> {
                        when (it.data?.errorMsg) {
                            GiftArticleErrorType.NON_SUBSCRIBER.errorMsg -> {
                                GiftArticleErrorType.NON_SUBSCRIBER
                            }

                            GiftArticleErrorType.QUOTA_LIMIT.errorMsg -> {
                                GiftArticleErrorType.QUOTA_LIMIT
                            }

                            else -> null
                        }
                    }

                    else -> GiftArticleErrorType.GENERIC_ERROR
                }
                if (GiftArticleErrorType.GENERIC_ERROR == errorEnum) {
                    // Only a generic error reports failure
                    giftArticleState.postValue(GiftArticleState.Error(throwable))
                }
                disposable?.dispose()
                disposable = null
                // Returning here keeps the fallback Error below from being posted as well.
                return
            }
        }
        // Report failure when no error body could be parsed
        giftArticleState.postValue(GiftArticleState.Error(throwable))
        disposable?.dispose()
        disposable = null
    }

    override fun onComplete() {
        disposable?.dispose()
        disposable = null
    }
}
