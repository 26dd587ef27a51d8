/*
 * Carries a clicked learn-more section and its expanded state to callbacks.
 */
package sg.com.selsadex.platform.android.iaplinker.core

import sg.com.selsadex.platform.android.iaplinker.config.LearnMoreSectionConfig

data class LearnMoreSectionClickedData(val section: LearnMoreSectionConfig, val isExpanded: Boolean)
