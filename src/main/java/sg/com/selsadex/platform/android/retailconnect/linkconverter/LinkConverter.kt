package sg.com.selsadex.platform.android.retailconnect.linkconverter

import androidx.lifecycle.Lifecycle
import java.io.UnsupportedEncodingException
import sg.com.selsadex.platform.android.commonutil.androidlogger.AndroidLogger

/**
 * An instance of LinkConverter.
 *
 * Use a [LinkConverterImpl] to create.
 */
sealed interface LinkConverter {

  /**
   * Retrieve the current [AndroidLogger] for this module.
   *
   * @return An [AndroidLogger].
   */
  fun getLogger(): AndroidLogger

  /**
   * Retrieve the current config for this module.
   *
   * @return A [LinkConverterConfig].
   */
  fun getConfig(): LinkConverterConfig

  /**
   * Set the config for this module.
   *
   * @param config A [LinkConverterConfig].
   * @return A [LinkConverter]. This instance of [LinkConverter] with the settings set.
   */
  fun setConfig(config: LinkConverterConfig): LinkConverter

  /**
   * Update specific config values inside the config of this module.
   *
   * @param block A new [LinkConverterConfig].
   * @return A [LinkConverter]. This instance of [LinkConverter] with the settings set.
   */
  fun updateConfig(block: LinkConverterConfig.() -> Unit): LinkConverter

  /**
   * A lifecycle-aware operation to prepare LinkConverter's internal state to be ready for use.
   *
   * @param lifecycle the Lifecycle to install this LinkConverter instance in.
   * @see [androidx.lifecycle.Lifecycle]
   */
  fun installInLifecycle(lifecycle: Lifecycle)

  /**
   * Determine if a link is already a known affiliate link.
   *
   * @param url The link to check.
   * @return Whether this link is already a known affiliate link.
   */
  fun isAffiliateLink(url: String): Boolean

  /**
   * Convert a URL to an affiliate link.
   *
   * Note: If the provided original URL is malformed, or no affiliate link is made available, the same URL will be returned.
   *
   * @param originalUrl URL to convert to an affiliate link.
   *
   * @return An affiliate link if available, the same [originalUrl] otherwise.
   *
   * @exception UnsupportedEncodingException If the named encoding is not supported
   */
  @Throws(UnsupportedEncodingException::class)
  fun toAffiliateLink(originalUrl: String): String
}
