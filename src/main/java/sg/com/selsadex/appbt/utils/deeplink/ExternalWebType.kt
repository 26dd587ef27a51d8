/*
 * Marker subtype of DeepLinkType that adds no members of its own.
 */
package sg.com.selsadex.appbt.utils.deeplink

interface ExternalWebType : DeepLinkType
