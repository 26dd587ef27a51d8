package sg.com.selsadex.platformdata.enums

const val SEAMLESS_WEBVIEW_USER_AGENT_ZB = "com.zb.sph.zaobaosingapore"

const val ZB_DEFAULT_CODE = "zb"

const val CUSTOM_TAB_CLIENT_KEY = "client"
const val CUSTOM_TAB_CLIENT_VALUE = "in-app-webview"

/**
 * Both codes joined with a comma, giving "zb,sm".
 */
const val ZB_SERVICE_CODE = "$ZB_DEFAULT_CODE,sm"
