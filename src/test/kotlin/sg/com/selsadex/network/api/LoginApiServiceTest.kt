package sg.com.selsadex.network.api

import java.nio.file.Paths
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import sg.com.selsadex.network.model.login.OAuthLoginRequest
import sg.com.selsadex.network.model.login.VerifyPurchaseRequest
import sg.com.selsadex.network.util.NetworkUtil
import sg.com.selsadex.network.util.ServerSetting
import stubs.server.NewsServer

/** Sign-in and purchase verification against the stand-in server: only the README's test user signs in; nothing is paid. */
class LoginApiServiceTest {

    @Test
    fun onlyTheTestUserSignsInAndPurchasesStayUnpaid() {
        val server = NewsServer.start(0, Paths.get("stubs/server/news.json"))
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:${server.address.port}/")
        try {
            val client = NetworkUtil.getOkHttpClient()
            val login = NetworkUtil.getRetrofit("https://newsapi.example/v2/", client).create(LoginApiService::class.java)

            val signedIn = login.oAuthLogin(OAuthLoginRequest(authCode = "test-reader-code")).blockingGet().body()!!
            assertEquals("reader@example.com", signedIn.data!!.emailAddress)
            assertEquals(3, signedIn.data!!.token!!.split(".").size)

            // The refusal as the program's interceptors read it.
            val refused = client.newCall(Request.Builder().url(ServerSetting.pointAt("https://newsapi.example/v2/oauth/mysph/login"))
                .post("""{"authCode":"guess"}""".toRequestBody("application/json".toMediaType())).build()).execute()
            assertEquals(401, refused.code)
            assertTrue(NetworkUtil.isUnauthorized(refused))

            val purchase = login.verifyPurchase(VerifyPurchaseRequest(purchaseToken = "token-1")).blockingGet().body()!!
            assertNull(purchase.data)
        } finally {
            System.clearProperty(ServerSetting.PROPERTY)
            server.stop(0)
        }
    }
}
