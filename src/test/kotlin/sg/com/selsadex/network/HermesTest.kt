/*
 * Starts a local HTTP server on a free port that serves a JSON fixture, and points the
 * ServerSetting property at it. The test then checks that the API built by Hermes.Builder returns
 * the home cards, a section feed and keyword search results as model objects. The property is set
 * before any test builds the API. The @After hook clears the property and stops the server, so no
 * later test picks up the old endpoint.
 */
package sg.com.selsadex.network

import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import sg.com.selsadex.network.publications.PublicationsApiInterface
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platformdata.models.network.Cards
import stubs.server.NewsServer

/**
 * The publication API as the app builds it (Hermes -> PublicationFactory -> ZBApi), against the server
 * stand-in: each reply reaches the caller as the app's own models.
 */
class HermesTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port; the URL on the next line uses the port that
        // was actually bound.
        server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop(0)
    }

    /**
     * Joins every card's items into one list of article titles, dropping items that have no
     * articleData or whose title is null.
     */
    private fun headlines(cards: List<Cards>) = cards.flatMap { it.items }.mapNotNull { it.articleData?.title }

    @Test
    fun homeSectionAndSearchArriveAsTheAppsModels() {
        val api = Hermes.Builder().build<PublicationsApiInterface>()

        val home = api.getCardsResponse(null, false).blockingGet()
        assertEquals(listOf("Singapore", "World", "Business", "Lifestyle"), home.data.map { it.cardHeader.title })

        val world = api.getSectionFeed("world", "1", false).blockingGet()
        assertEquals("Asian markets rise as rate cut hopes grow", headlines(world.listCard).first())

        val found = api.getSearchResultByKeyword("housing", "latest", "1", false).blockingGet()
        assertEquals(listOf("New flats to open in Tengah next year", "Housing loan rates ease for the first time in a year"), headlines(found.data))
    }
}
