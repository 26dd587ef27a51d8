/*
 * Publication code constants; ZB_SERVICE_CODE expands to the comma-separated "zb,sm".
 */
package sg.com.selsadex.platformdata.enums

const val ZB_DEFAULT_CODE = "zb"

const val ZB_SERVICE_CODE = "$ZB_DEFAULT_CODE,sm"
