/*
 * Holds product settings that depend on productFlavour. Each is chosen lazily on its first read:
 * the pub name, the web URL and the list of e-paper publication display names.
 */
package sg.com.selsadex.app.di

import sg.com.selsadex.platformdata.enums.Publication

object ProductConfig {
    val neuronPubName: String by lazy {
        when (productFlavour) {
            ProductFlavour.ZAOBAO -> BuildConfig.neuron_pub_zb
            ProductFlavour.STRAITSTIMES -> BuildConfig.neuron_pub_st
        }
    }

    val webUrl: String by lazy {
        when (productFlavour) {
            ProductFlavour.ZAOBAO -> getZaobaoWebUrl()
            ProductFlavour.STRAITSTIMES -> getStraitsTimesWebUrl()
        }
    }

    val ePaperPubList: List<String> by lazy {
        when (productFlavour) {
            ProductFlavour.ZAOBAO -> listOf(
                Publication.ZB.displayName,
                Publication.ZL.displayName,
                Publication.ZP.displayName
            )
            ProductFlavour.STRAITSTIMES -> listOf(Publication.ST.displayName)
        }
    }

    /**
     * Resolved eagerly from the fixed code "ZB" when the object initialises, whatever the flavour.
     */
    val publication: Publication = Publication.Companion.valueOf("ZB")

    /**
     * Does the same lookup as publication, but for any code the caller supplies.
     */
    fun getPublicationByCode(pubCode: String): Publication {
        return Publication.Companion.valueOf(pubCode)
    }
}
