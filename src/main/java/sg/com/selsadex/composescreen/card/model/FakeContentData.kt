/*
 * Builds sample ContentData values, one per content kind, from Tamil placeholder text and one
 * image URL. Each getter constructs a fresh ContentData on every read. The authors list is shared
 * by all of them, and the bylineData instance is shared by three.
 */
package sg.com.selsadex.composescreen.card.model

import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsumTamilLong
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsumTamilShort

class FakeContentData {
    val authors = listOf(AuthorData("Author1 மாற்றம் செய்யப்பட்ட நாள் / நேரம்"), // Modified date and time
            AuthorData("Author2 மாற்றம் செய்யப்பட்ட நாள் / நேரம்"),
            AuthorData("Author3 மாற்றம் செய்யப்பட்ட நாள் / நேரம்"))

    /**
     * The same number is passed to the published time and to all three time fields.
     */
    val bylineData = BylineData(authors = authors, publishedTimestamp = 1678195080000, readTime = 1678195080000, watchTime = 1678195080000, listenTime = 1678195080000)

    val articleContentDataWithImage: ContentData
        get() = ContentData(title = loremIpsumTamilLong(),
            description = loremIpsumTamilShort(), article = ArticleData(images = listOf(ImageData("https://www.gstatic.com/webp/gallery/4.jpg", thumbnail = "https://www.gstatic.com/webp/gallery/4.jpg"))), bylineData = bylineData)

    /**
     * Builds its own BylineData from the same arguments instead of reusing the bylineData field.
     */
    val articleContentDataWithoutImage: ContentData
        get() = ContentData(title = loremIpsumTamilLong(),
            description = loremIpsumTamilShort(), article = ArticleData(), bylineData = BylineData(authors = authors, publishedTimestamp = 1678195080000, readTime = 1678195080000, watchTime = 1678195080000, listenTime = 1678195080000))

    /**
     * Matches the previous getter, except that the description is empty.
     */
    val articleContentDataWithoutDescription: ContentData
        get() = ContentData(title = loremIpsumTamilLong(),
            description = "", article = ArticleData(), bylineData = BylineData(authors = authors, publishedTimestamp = 1678195080000, readTime = 1678195080000, watchTime = 1678195080000, listenTime = 1678195080000))

    /**
     * Holds one podcast entry with only an image URL set.
     */
    val podcastContentData: ContentData
        get() = ContentData(title = loremIpsumTamilLong(),
            description = loremIpsumTamilShort(), podcast = listOf(PodcastData(imageUrl = "https://www.gstatic.com/webp/gallery/4.jpg")), bylineData = bylineData)

    /**
     * Holds one video entry with only a thumbnail set, and no article is given.
     */
    val videoContentData: ContentData
        get() = ContentData(title = loremIpsumTamilLong(),
            description = loremIpsumTamilShort(), video = listOf(VideoData(thumbnailImg = "https://www.gstatic.com/webp/gallery/4.jpg")), bylineData = bylineData)
}
