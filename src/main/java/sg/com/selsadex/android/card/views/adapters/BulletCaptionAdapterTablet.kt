package sg.com.selsadex.android.card.views.adapters

class BulletCaptionAdapterTablet(items: List<String>) : BulletCaptionAdapter(items) {

    // Tablets show at most three bullet captions
    override fun getItemCount(): Int {
        // Lists longer than three are cut off rather than scrolled; for example, five items show
        // three rows.
        return if (items.size > 3) {
            3
        } else super.getItemCount()
    }

    companion object
}
