/*
 * Callback for a tap on a recommendation's ad-choices icon, by adapter position.
 */
package sg.com.selsadex.appbt.views.details.outbrain.viewholder

interface AdChoiceClickListener {
    fun onAdChoiceClick(position: Int)
}
