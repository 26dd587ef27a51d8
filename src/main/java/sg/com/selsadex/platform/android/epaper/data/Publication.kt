package sg.com.selsadex.platform.android.epaper.data

/**
 * The e-paper publications. publicationName is the name the e-paper server gives an issue's
 * publication; compare it without regard to case.
 */
enum class Publication(val publicationName: String) {
    STRAITS_TIMES("st"),
    BUSINESS_TIMES("bt"),
    ZAO_BAO("zb"),
    SHIN_MING("sm"),
    BERITA_HARIAN("bh"),
    TAMIL_MURASU("tm"),
    HARPERS_BAZAAR("hb"),
    HER_WORLD("hw"),
    NUYOU("ny"),
}
