/*
 * Holds one ad slot's unit id, config id, type and sizes.
 */
package com.selsadex.common.petai

data class AdConfig(val adUnitId: String, val configId: String, val type: String, val adSize: ArrayList<String>)
