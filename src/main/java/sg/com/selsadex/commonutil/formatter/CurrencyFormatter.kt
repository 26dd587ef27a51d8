/*
 * Formats a float with digit grouping and two decimals, for example 1234.5 becomes 1,234.50.
 */
package sg.com.selsadex.commonutil.formatter

fun Float.currencyFormat(): String {
    return "%,.2f".format(this)
}
