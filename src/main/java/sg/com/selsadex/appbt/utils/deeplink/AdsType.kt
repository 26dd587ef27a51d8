/*
 * Marker interface extending DeepLinkType with no members of its own.
 */
package sg.com.selsadex.appbt.utils.deeplink

interface AdsType : DeepLinkType
