/*
 * Adds nothing to BaseDeepLinkUtils, so all its behaviour is inherited.
 */
package sg.com.selsadex.appbt.utils

class DeepLinkUtilsImpl : BaseDeepLinkUtils()
