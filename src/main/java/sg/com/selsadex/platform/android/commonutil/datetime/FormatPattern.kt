/*
 * Pairs each named date/time format with its pattern string, which callers read through the
 * pattern property.
 */
package sg.com.selsadex.platform.android.commonutil.datetime

/**
 * It is a enum class to store all the date/time patterns used in the apps.
 */
enum class FormatPattern(val pattern: String) {
    DayMonth("dd MMM"),
    /**
     * HH uses the 24-hour clock, while hh in HourMinutesWithAMPM uses the 12-hour clock together
     * with the a marker.
     */
    HourMinutesMilitary("HH:mm"),
    HourMinutesWithAMPM("hh:mm a"),
    YearMonthDay("yyyy-MM-dd"),
    Horoscope("dd MMM yyyy - hh:mm"),
    ArticlePublished("yyyy-MM-dd HH:mm:ss"),
    BhArticlePublished("MMM dd, yyyy | hh:mm a"),
    BtVideoArticlePublishedOrUpdated("MMM dd, yyyy hh:mm a"),
    BtArticleUpdated("MMM dd, yyyy - hh:mm a"),
    Feed("MMM dd, yyyy"),
    /**
     * There is no space before a, so a time prints as, for example, 09:30PM.
     */
    FeedWithAMPM("MMM dd, yyyy, hh:mma"),
    FeedRefreshUpdated("HH:mm:ss, MMMM dd yyyy"),
    /**
     * The quoted T and Z are literal characters, so the pattern itself sets no time zone.
     */
    NeuronEvent("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    PdfFilePrefix("yyyyMMdd"),
    EPaperCover("EEE, dd MMM"),
    EPaperMainCover("EEEE MMM dd, yyyy"),
    BhEPaperMainCover("EEEE, MMMM dd, yyyy"),
    /**
     * PodcastEpisodePublished and BhVideoPublished use the same pattern string.
     */
    PodcastEpisodePublished("MMMM dd, yyyy"),
    BhVideoPublished("MMMM dd, yyyy"),
    GenericTimestamp("yyyyMMdd_HHmmss"),
    CueEPaperMainCoverDayOfWeek("EEEE"),
    CueEPaperMainCoverDate("MMMM dd yyyy"),
}
