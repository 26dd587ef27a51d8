package sg.com.selsadex.platform.android.epaper.repo

import android.content.Context
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.parseToDate
import sg.com.selsadex.platform.android.epaper.data.PaperBoyConfig
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.data.api.EPaperResponse
import sg.com.selsadex.platform.android.epaper.data.api.PaperBoyIssue
import sg.com.selsadex.platform.android.epaper.data.readerurl.ReaderUrlResponse
import sg.com.selsadex.platform.android.epaper.data.readerurl.ResponseErrorBody
import sg.com.selsadex.platform.android.epaper.interceptor.CacheControlInterceptor

/**
 * The e-paper service, under the config's base URL (whose host the `server.url` setting may replace): a
 * publication's issues at `epaper/cue/archives?pub=`, an issue's reader URL at `epaper/cue/reader?pub=&id=`. Requests
 * carry the API key as `x-api-key` and go through the config's interceptors and cache, network first.
 */
class PaperBoyCoverRepoImpl(private var config: PaperBoyConfig) : PaperBoyCoverRepo {

    private val json = Json { ignoreUnknownKeys = true }
    private var client = client(config)

    override suspend fun getArchives(pub: String, context: Context): PaperBoyCoverResponse? =
        try {
            PaperBoyCoverResponse.Success(archives(pub))
        } catch (e: PaperBoyException) {
            PaperBoyCoverResponse.Error(e)
        }

    /** [pubs]: publication names separated by commas; names that are no [Publication] are left out. */
    override suspend fun getArchivesFromMultiPubs(pubs: String, context: Context): PaperBoyCoverFromMultiPubsResponse? =
        try {
            PaperBoyCoverFromMultiPubsResponse.Success(pubs.split(",")
                .mapNotNull { name -> Publication.entries.firstOrNull { it.publicationName.equals(name.trim(), ignoreCase = true) } }
                .associateWith { archives(it.publicationName) })
        } catch (e: PaperBoyException) {
            PaperBoyCoverFromMultiPubsResponse.Error(e)
        }

    override suspend fun getIssueUrl(pub: String, id: Int): PaperBoyIssueUrlResponse? =
        try {
            val issue = get<ReaderUrlResponse>("epaper/cue/reader", "pub" to pub, "id" to id.toString()).responseData?.issue
            val url = issue?.issueUrl ?: throw MissingDataException("No reader URL for issue $id of $pub")
            PaperBoyIssueUrlResponse.Success(issue.id ?: id, url)
        } catch (e: PaperBoyException) {
            PaperBoyIssueUrlResponse.Error(e)
        }

    override fun updatePaperBoyConfig(newConfig: PaperBoyConfig) {
        config = newConfig
        client = client(newConfig)
    }

    /** The issues that name their id, cover and a yyyy-MM-dd date. */
    private suspend fun archives(pub: String): List<PaperBoyIssue> {
        val issues = get<EPaperResponse>("epaper/cue/archives", "pub" to pub).responseData?.issues
            ?: throw MissingDataException("No issues of $pub")
        return issues.mapNotNull {
            val date = runCatching { it.publishedDate?.parseToDate(FormatPattern.YearMonthDay) }.getOrNull()
            if (it.id == null || it.coverImageUri == null || date == null) null
            else PaperBoyIssue(coverImageUri = it.coverImageUri, id = it.id, publishedDate = date)
        }
    }

    private suspend inline fun <reified T> get(path: String, vararg query: Pair<String, String>): T = withContext(Dispatchers.IO) {
        val base = ServerSetting.pointAt(config.baseUrl).toHttpUrlOrNull() ?: throw MissingDataException("No e-paper base URL")
        val url = base.newBuilder().addPathSegments(path).apply { query.forEach { addQueryParameter(it.first, it.second) } }.build()
        val request = Request.Builder().url(url).apply { if (config.apiKey.isNotEmpty()) header("x-api-key", config.apiKey) }.build()
        val body = try {
            client.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    val message = runCatching { json.decodeFromString<ResponseErrorBody>(text).message }.getOrNull() ?: response.message
                    throw if (response.code == 401 || response.code == 403) RestrictedAccess(message) else NetworkException(message, response.code)
                }
                text
            }
        } catch (e: UnknownHostException) {
            throw NoInternetException(e.message.orEmpty())
        } catch (e: IOException) {
            throw InputOutputException(e.message.orEmpty())
        }
        try {
            json.decodeFromString<T>(body)
        } catch (e: SerializationException) {
            throw DecodingException(e.message.orEmpty())
        }
    }

    private fun client(config: PaperBoyConfig) = OkHttpClient.Builder().cache(config.cache)
        .apply { config.interceptors.forEach { addInterceptor(it) } }
        .addInterceptor(CacheControlInterceptor())
        .build()
}
