/*
 * Maps an article detail under an article id, then checks that the use case reports that detail's
 * section name as the section title for the same id.
 */
package sg.com.selsadex.app.views.details.usecases

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.platformdata.models.network.ArticleDetail
import sg.com.selsadex.platformdata.models.network.Section

@RunWith(RobolectricTestRunner::class)
class ArticleManagementUseCaseImplTest {

    /**
     * Builds a JDK dynamic proxy for T, so T must be an interface. Every call on the proxy returns
     * null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun sectionTitleOfAnArticleMappedUnderItsOwnIdComesFromItsDetail() {
        val useCase = ArticleManagementUseCaseImpl(unused(), unused(), unused(), unused())
        // The key is the article id, not the detail's documentId. The lookup below uses this same
        // key.
        useCase.mapArticle("a-101", ArticleDetail(documentId = "doc-101", section = Section(name = "World")))

        assertEquals("World", useCase.getSectionTitle("a-101"))
    }
}
