package sg.com.selsadex.platform.android.retailconnect.linkconverter

/**
 * LinkConverter's settings: the affiliate ids of each vendor, the https address the merchant
 * domain mapping is fetched from, the build type (debug logs the mapping calls) and the
 * developer testing options. Fields are vars so that [LinkConverter.updateConfig] edits a copy.
 */
data class LinkConverterConfig(
    var geniusLinkId: String = "",
    var skimLinksId: String = "",
    var domainMappingBaseUrl: String = "",
    var buildType: BuildType = BuildType.RELEASE,
    var developerTestingOptions: DeveloperTestingOptions = DeveloperTestingOptions(),
) {
    enum class BuildType { DEBUG, RELEASE }

    /** A mapping JSON to use in place of the remote one. */
    data class DeveloperTestingOptions(val customDomainMappingJson: String? = null)

    /** A link can only be converted when at least one vendor's affiliate id is set. */
    fun isValid(): Boolean = geniusLinkId.isNotBlank() || skimLinksId.isNotBlank()
}
