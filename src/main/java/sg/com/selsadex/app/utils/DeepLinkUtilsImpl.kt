/*
 * Uses BaseDeepLinkUtils as it is and adds no members of its own.
 */
package sg.com.selsadex.app.utils

class DeepLinkUtilsImpl: BaseDeepLinkUtils()
