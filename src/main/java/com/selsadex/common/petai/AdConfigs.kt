/*
 * Wraps a list of AdConfig entries under the single field master.
 */
package com.selsadex.common.petai

data class AdConfigs(val master: ArrayList<AdConfig>)
