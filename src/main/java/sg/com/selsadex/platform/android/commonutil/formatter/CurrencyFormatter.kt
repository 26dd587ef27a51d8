/*
 * Groups thousands and keeps two decimals in the default locale; 1234.5f gives "1,234.50" under US
 * English.
 */
package sg.com.selsadex.platform.android.commonutil.formatter

fun Float.currencyFormat(): String = "%,.2f".format(this)
