package sg.com.selsadex.dalvovik.models

/**
 * One link spot of an interactive item: InteractiveXmlParser starts one at each spotType and adds it to the item's
 * listLink. The spot's values themselves are held by the item.
 */
class InteractiveLink
