/*
 * Callback for a tap on a row's disclosure icon, with its position.
 */
package sg.com.selsadex.app.views.details.outbrain.viewholder

interface AdChoiceClickListener {
  fun onAdChoiceClick(position: Int)
}
