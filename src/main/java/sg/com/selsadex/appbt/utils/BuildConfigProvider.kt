/*
 * Answers build-level questions for the app: which publication the build targets, whether a Lotame
 * client id exists, and whether it is a beta build. Each publication check returns a fixed
 * constant and reads no configuration, so in this build only isZBPub reports true and the other
 * four always report false. Callers branching on these checks get the same answer on every run.
 * isBeta is the one member that reads a generated BuildConfig field.
 */
package sg.com.selsadex.appbt.utils

import sg.com.selsadex.appbt.BuildConfig

object BuildConfigProvider {

    @Deprecated(
        message = "Use ProductConfig.publicationConfig == PublicationConfig.BH instead",
        replaceWith = ReplaceWith(
            "ProductConfig.publicationConfig == PublicationConfig.BH",
            "sg.com.selsadex.appbt.di.ProductConfig",
            "sg.com.selsadex.platformdata.enums.PublicationConfig"
        )
    )
    fun isBHPub(): Boolean = false

    @Deprecated(
        message = "Use ProductConfig.publicationConfig == PublicationConfig.BT instead",
        replaceWith = ReplaceWith(
            "ProductConfig.publicationConfig == PublicationConfig.BT",
            "sg.com.selsadex.appbt.di.ProductConfig",
            "sg.com.selsadex.platformdata.enums.PublicationConfig"
        )
    )
    fun isBTPub(): Boolean = false

    @Deprecated(
        message = "Use ProductConfig.publicationConfig == PublicationConfig.ST instead",
        replaceWith = ReplaceWith(
            "ProductConfig.publicationConfig == PublicationConfig.ST",
            "sg.com.selsadex.appbt.di.ProductConfig",
            "sg.com.selsadex.platformdata.enums.PublicationConfig"
        )
    )
    fun isSTPub(): Boolean = false

    @Deprecated(
        message = "Use ProductConfig.publicationConfig == PublicationConfig.TM instead",
        replaceWith = ReplaceWith(
            "ProductConfig.publicationConfig == PublicationConfig.TM",
            "sg.com.selsadex.appbt.di.ProductConfig",
            "sg.com.selsadex.platformdata.enums.PublicationConfig"
        )
    )
    fun isTMPub(): Boolean = false

    @Deprecated(
        message = "Use ProductConfig.publicationConfig == PublicationConfig.ZB instead",
        replaceWith = ReplaceWith(
            "ProductConfig.publicationConfig == PublicationConfig.ZB",
            "sg.com.selsadex.appbt.di.ProductConfig",
            "sg.com.selsadex.platformdata.enums.PublicationConfig"
        )
    )
    /**
     * The only publication check returning true, so code guarded by isZBPub runs while branches
     * for BH, BT, ST and TM never do.
     */
    fun isZBPub(): Boolean = true

    /**
     * Whether a Lotame client id is available for the Lotame Config.
     */
    fun isLotameClientIdAvailable(): Boolean = true

    /**
     * IS_BETA is generated into BuildConfig at build time, so the result can differ between build
     * variants but never changes at runtime.
     */
    fun isBeta() = BuildConfig.IS_BETA
}
