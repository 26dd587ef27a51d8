package sg.com.selsadex.network.pdf

import java.nio.file.Paths
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.network.util.ServerSetting
import sg.com.selsadex.platformdata.enums.Publication
import stubs.server.NewsServer

/** The e-paper job against the stand-in server: the latest cover, its issue's pages, and the issue's zip of them. */
class BasePdfApiTest {

    @Test
    fun latestIssueListsItsPagesAndItsZipHoldsThem() {
        val server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            val client = NetworkUtil.getOkHttpClient()
            val api = BasePdfApi("https://newsapi.example/v2/", client)
            val publication = Publication.ZaoBao()

            val date = api.getCoverResponse(publication).blockingGet().data.single().latestCover!!.date
            assertEquals("2026-12-16", date)
            val pages = api.getPdfIssueResponse(publication, date).blockingGet().data.single().listPdf.flatMap { it.listPdf }
            assertEquals(listOf("A1", "A2", "B1"), pages.map { it.pageName })

            val zipUrl = api.getMasterZipByDate(publication, date).blockingGet().data!!.single().masterZip.url
            val checksums = mutableMapOf<String, String>()
            client.newCall(Request.Builder().url(zipUrl).build()).execute().use { response ->
                ZipInputStream(response.body!!.byteStream()).use { zip ->
                    generateSequence { zip.nextEntry }.forEach { entry ->
                        checksums[entry.name] = MessageDigest.getInstance("SHA-256").digest(zip.readBytes()).joinToString("") { "%02x".format(it) }
                    }
                }
            }
            assertEquals(pages.associate { it.pageData!!.filename to it.pageData!!.checksum }, checksums)
        } finally {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }
}
