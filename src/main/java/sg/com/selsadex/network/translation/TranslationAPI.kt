package sg.com.selsadex.network.translation

import io.reactivex.Single
import sg.com.selsadex.network.model.translation.GoogleTranslationRequest

/**
 * Translates article text; Hermes builds it for TranslationAPI::class.java.
 */
interface TranslationAPI {
    fun translate(request: GoogleTranslationRequest): Single<String>
}
