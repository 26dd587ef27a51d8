package sg.com.selsadex.network.api

import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.network.util.baseUrl
import sg.com.selsadex.platformdata.enums.Publication
import stubs.server.NewsServer

/**
 * The content API as the program reaches it: the publication's own base URL, pointed at the stand-in server (started
 * here on a free port) by the server.url setting, read through NetworkUtil's Retrofit and Moshi.
 */
class ArticleApiServiceTest {
    private lateinit var server: HttpServer
    private lateinit var api: ArticleApiService

    @Before
    fun startServer() {
        server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        api = NetworkUtil.getRetrofit(Publication.ZaoBao().baseUrl, NetworkUtil.getOkHttpClient()).create(ArticleApiService::class.java)
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop(0)
    }

    private fun headlines(cards: List<sg.com.selsadex.network.model.internal.Cards>?) =
        cards.orEmpty().flatMap { it.items.orEmpty() }.map { it.articleData!!.title }

    @Test
    fun homeSectionArticleAndSearchComeFromTheServersData() {
        val home = api.getCards("zb").blockingGet()
        assertEquals(listOf("Singapore", "World", "Business", "Lifestyle"), home.data!!.map { it.cardHeader.title })
        assertEquals("New flats to open in Tengah next year", home.data!![0].items!![0].articleData!!.title)

        val world = api.getSectionFeed("zb", sectionCode = "world", page = "1", subscribed = false).blockingGet()
        assertEquals(
            listOf("Asian markets rise as rate cut hopes grow", "Climate talks end with a deal on coastal funds", "Podcast: What the trade figures tell us"),
            headlines(world.listCard)
        )
        val imageUrl = world.listCard!![0].items!![0].articleData!!.images!![0].url!!
        assertTrue(imageUrl, imageUrl.startsWith("http://127.0.0.1:${server.address.port}/"))

        val article = api.getArticleDetail("zb", "sg-1001", "device-1").blockingGet().data!!
        assertEquals("Lim Wei Ling", article.authors!!.single().name)
        assertTrue(article.body!!.contains("handed over by March"))

        val found = api.getSearchResultByKeyword("zb", "housing", "latest", "1", false).blockingGet().body()!!
        assertEquals(listOf("New flats to open in Tengah next year", "Housing loan rates ease for the first time in a year"), headlines(found.data))
    }
}
