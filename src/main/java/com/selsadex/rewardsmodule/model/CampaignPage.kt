/*
 * Lists the two campaign page kinds, each with a lowercase string value.
 */
package com.selsadex.rewardsmodule.model

enum class CampaignPage(val value: String) {
    Article("article"),
    Section("section")
}
