package sg.com.selsadex.appbt.di

import sg.com.selsadex.platformdata.enums.Publication
import sg.com.selsadex.platformdata.enums.PublicationConfig

object ProductConfig {
    val neuronPubName by lazy {
         "zb_mob"
    }

    val radaeeLicenseKey:String by lazy{
            "Mm/oA9BF7DOX1zlGTYPLLWRyWXJON34CmeeqiiJFvhDjuJoNIoc9nyUtzEW81cxY"
    }

    val radaeeCompany:String by lazy{

        "X4fsDu84/iQGtCXGOcwL3/3I0kx6A8Wbt+oOOsfQHoY="
    }

    val radaeeEmail:String by lazy{
        "3uD6fBJ4X1BWg+zamFMeXqP8GYcWK/p+74VYEASZkw0="
    }

    /**
     * valueOf throws IllegalArgumentException unless PublicationConfig has a constant named
     * exactly "ZB", and it runs on first access to this object.
     */
    @get:JvmName("publicationConfigValue")
    val publicationConfig:PublicationConfig = PublicationConfig.valueOf("ZB")

    fun getPublicationConfig(): PublicationConfig = publicationConfig

    /** The publication of the current version's callers, resolved when this object loads. */
    @get:JvmName("publicationValue")
    val publication: Publication = Publication.Companion.valueOf("ZB")

    fun getPublication(): Publication = publication

    val webUrl:String by lazy{
        "https://www.newsportal.example"
    }

    val ePaperPubList by lazy {
        "zb,sm".split(",").toList()
    }



    /**
     * Matching ignores case: "SM" gives ZaoBao("sm") with the lowercased code. Unknown or empty
     * codes fall back to BusinessTimes instead of failing.
     */
    fun getPublicationByCode(pubCode:String):Publication{
        val code = pubCode.lowercase()
        return when (code) {
            "st" -> Publication.StraitsTimes()
            "bt" -> Publication.BusinessTimes()
            "zb", "sm" -> Publication.ZaoBao(code)
            "bh" -> Publication.BeritaHarian()
            "tm","ta" -> Publication.TamilMurasu(code)
            else -> Publication.BusinessTimes()
        }
    }

}
