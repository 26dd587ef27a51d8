package elbebex.android.advertising.vast.util

import elbebex.android.model.Media
import elbebex.android.xml.ElbebexXmlParser
import org.junit.Assert.assertEquals
import org.junit.Test

class UrlTokenReplacerTest {
    private val media = ElbebexXmlParser().fromXml(
        """<media id="m1"><tags><tag ns="genre" predicate="main">news</tag><tag ns="series" predicate="id">s1</tag></tags></media>"""
    ) as Media

    private fun parse(url: String) = UrlTokenReplacer(media, null, null, null, null).parseTokenizedString(url)

    @Test
    fun aBracketIndexGivesOnlyTheTagAtThatPosition() {
        assertEquals("http://ads/?series=s1", parse("http://ads/?series={media.tags[1]#,}"))
        assertEquals("http://ads/?all=news%2Cs1", parse("http://ads/?all={media.tags#,}"))
    }

    @Test
    fun aTagTokenWithoutSeparatorGivesItsTag() {
        assertEquals("http://ads/?series=s1", parse("http://ads/?series={media.tags[1]}"))
    }
}
