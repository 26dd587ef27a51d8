/*
 * Lists the MOE user types with their lowercase string values.
 */
package sg.com.selsadex.appbt.pushnotification.onesignal.subscription

enum class MOEUserType(val value:String) {
    ST_MOE_JC("st_moe_jc"),
    ST_MOE_ITE("st_moe_ite"),
    ST_MOE_POLY("st_moe_poly")
}
