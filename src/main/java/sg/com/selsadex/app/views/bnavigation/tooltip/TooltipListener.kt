/*
 * Callback a host implements to be told to show the new section tooltip.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip

interface TooltipListener {
    fun displayNewSectionTooltip()
}
