package sg.com.selsadex.appbt.utils.deeplink

/**
 * Marker subtype of DeepLinkType that groups stock page handlers. It adds no members.
 */
interface StocksType : DeepLinkType
