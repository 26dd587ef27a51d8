/*
 * Converts shop URLs into affiliate links by reading the URL's host, looking it up in the
 * repository's domain-to-vendor mapping and wrapping the URL in that vendor's redirect link.
 * setConfig and updateConfig push a config to the repository only when it differs from the current
 * one, which rebuilds the repository's API service and forced mapping. installInLifecycle makes
 * the repository refetch its mapping on every resume, so conversions use whatever mapping was last
 * loaded. An invalid config, blank input, a known affiliate link or an unmapped host returns the
 * caller's original string unchanged.
 */
package sg.com.selsadex.platform.android.retailconnect.linkconverter

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.ApiService
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.ApiServiceClientImpl
import sg.com.selsadex.platform.android.retailconnect.linkconverter.api.Vendor
import sg.com.selsadex.platform.android.retailconnect.linkconverter.repository.DomainMappingRepository
import sg.com.selsadex.platform.android.retailconnect.linkconverter.repository.DomainMappingRepositoryImpl

/** LinkConverter entry point. */
internal class LinkConverterImpl(
  private val logger: AndroidLogger,
  private val domainMappingRepository: DomainMappingRepository,
) : LinkConverter {
  private var config: LinkConverterConfig = LinkConverterConfig()

  companion object {
    @Deprecated("This LOG_TAG is deprecated.")
    const val LOG_TAG = "RetailConnect.LinkConverter"

    @Deprecated("This GENIUSLINK_DOMAIN is deprecated.")
    const val GENIUSLINK_DOMAIN = "https://buy.geni.us/Proxy.ashx"

    @Deprecated("This SKIMLINKS_DOMAIN is deprecated.")
    const val SKIMLINKS_DOMAIN = "https://go.skimresources.com"
  }

  /** Constructor to use when using the real Android Context. */
  constructor(
    context: Context,
    logger: AndroidLogger,
  ) : this(logger, DomainMappingRepositoryImpl(context, logger))

  internal fun applyConfigToRepository() {
    // Only an https base URL is used; any other value leaves this null, which sets the
    // repository's apiService to null rather than keeping an earlier one.
    val mappingApiUrl = getConfig().domainMappingBaseUrl.takeIf { it.startsWith("https://") }

    val customService: ApiService? =
      mappingApiUrl?.let {
        // The second argument is true only for the DEBUG build type.
        ApiServiceClientImpl()
          .createService(it, getConfig().buildType == LinkConverterConfig.BuildType.DEBUG)
      }

    domainMappingRepository.apiService = customService
    domainMappingRepository.setForcedDomainMapping(getConfig().developerTestingOptions.customDomainMappingJson)
  }

  override fun getConfig(): LinkConverterConfig {
    return config
  }

  override fun getLogger(): AndroidLogger {
    return logger
  }

  override fun installInLifecycle(lifecycle: Lifecycle) {
    lifecycle.addObserver(
      object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
          super.onResume(owner)
          // The fetch runs in the owner's lifecycleScope, so it is cancelled when the owner is
          // destroyed and starts again on each resume.
          owner.lifecycleScope.launch { domainMappingRepository.fetchMapping() }
        }
      },
    )
  }

  override fun setConfig(config: LinkConverterConfig): LinkConverter {
    val currentConfig = getConfig()
    // An equal config skips applyConfigToRepository, so the API service is not rebuilt needlessly.
    if (config == currentConfig) return this

    this.config = config
    applyConfigToRepository()

    return this
  }

  override fun updateConfig(block: LinkConverterConfig.() -> Unit): LinkConverter {
    // The block edits a copy, so the comparison below can tell whether anything changed.
    val newConfig = getConfig().copy()

    block(newConfig)

    if (newConfig == getConfig()) {
      return this
    }

    this.config = newConfig
    applyConfigToRepository()

    return this
  }

  override fun isAffiliateLink(url: String): Boolean =
      url.startsWith(GENIUSLINK_DOMAIN, ignoreCase = true) ||
      url.startsWith(SKIMLINKS_DOMAIN, ignoreCase = true)

  override fun toAffiliateLink(originalUrl: String): String {
    if (!getConfig().isValid()) {
      getLogger().withTag(LOG_TAG).error("LinkConverter is not properly configured.")
      return originalUrl
    }

    // The trimmed URL is used for checks and conversion, but the early returns hand back the
    // untrimmed originalUrl.
    val sanitizedUrl = originalUrl.trim()

    if (sanitizedUrl.isEmpty()) {
      getLogger().withTag(LOG_TAG).warn("Empty URL provided for conversion.")
      return originalUrl
    }

    if (isAffiliateLink(sanitizedUrl)) {
      getLogger().withTag(LOG_TAG).info("URL is already an affiliate link: $sanitizedUrl")
      return originalUrl
    }

    val affiliateLink: String? =
      sanitizedUrl
        .removePrefix("https://")
        .removePrefix("http://")
        .substringBefore("/")
        .lowercase()
        .removePrefix("www.")
        .let { domainMappingRepository.getMapping()[it] }
        ?.let {
          when (it) {
            // NONE behaves like an unmapped host, so the original URL is returned.
            Vendor.NONE -> null
            Vendor.GENIUS -> {
              try {
                val finalUrl = URLEncoder.encode(sanitizedUrl, "UTF-8")
                "https://buy.geni.us/Proxy.ashx?tsid=${getConfig().geniusLinkId}&GR_URL=$finalUrl"
              } catch (e: UnsupportedEncodingException) {
                getLogger().withTag(LOG_TAG).error(e, "Failed to convert URL to Genius Link!")
                // On encoding failure the trimmed URL is returned as the result, not null, so the
                // originalUrl fallback below is not used.
                sanitizedUrl
              }
            }
            Vendor.SKIMLINKS -> {
              try {
                val finalUrl = URLEncoder.encode(sanitizedUrl, "UTF-8")
                "https://go.skimresources.com/?id=${getConfig().skimLinksId}&url=$finalUrl"
              } catch (e: UnsupportedEncodingException) {
                getLogger().withTag(LOG_TAG).error(e, "Failed to convert URL to Skimlink!")
                sanitizedUrl
              }
            }
          }
        }

    if (affiliateLink == null) {
      getLogger().withTag(LOG_TAG).debug("No affiliate merchant found for URL: $sanitizedUrl")
    } else {
      getLogger()
        .withTag(LOG_TAG)
        .debug("Converted $sanitizedUrl to affiliate link: $affiliateLink")
    }

    // A null result means no vendor applied, so the caller gets the untrimmed input back.
    return affiliateLink ?: originalUrl
  }
}
