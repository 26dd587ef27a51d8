package sg.com.selsadex.platform.android.mysph.login.utils

/**
 * The publications' abbreviations that a subscriber's userType starts with ("bt_premium", "zb_lite", ...), as the
 * e-paper's publications name them.
 */
enum class PubAbbreviation {
    ST, BT, ZB, SM, BH, TM, HB, HW, NY;

    override fun toString(): String = name.lowercase()
}
