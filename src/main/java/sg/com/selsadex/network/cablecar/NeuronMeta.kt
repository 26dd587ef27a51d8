package sg.com.selsadex.network.cablecar

/**
 * Enumerates metadata field names, each with its exact string key in value; spellings vary between
 * camelCase, snake_case and lowercase, so use value rather than the constant name.
 */
enum class NeuronMeta(val value: String) {
  DEVICE_ID("deviceId"),
  LOTAME_ID("lotameId"),
  VISITOR_ID("visitorId"),
  AOVISITOR_ID("aoVisitorId"),
  LINKED_VISITOR_ID("linkedVisitorId"),
  VISITOR_CATEGORY("visitorCategory"),
  SVC("svc"),
  PER_VISITOR_CATEGORY("visitorcat"),
  ISP_INFO("isp_info"),
  GEO_INFO("geo_info"),
  IP_ADDRESS("ip_address"),
  APP_VERSION("appVersion"),
  OS_VERSION("osVersion"),
  PLATFORM("platform"),
  SUID("suid"),
  PAGE_VIEW_ID("pageViewId"),
}
