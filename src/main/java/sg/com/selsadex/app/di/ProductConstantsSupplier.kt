/*
 * Maps an integer index to a fixed value: 0 and 1 give strings, 2 a two-item list, anything else
 * the tablet check.
 */
package sg.com.selsadex.app.di

import sg.com.selsadex.appbt.utils.Utils

/**
 * Supplies the product constant selected by [valueType].
 */
class ProductConstantsSupplier(private val valueType: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when(valueType){
            0 -> "zb_mob"
            1 -> "https://www.news.example"
            2 -> "zb,sm".split(",").toList()
            else -> Utils.isTablet()
        }
    }
}
