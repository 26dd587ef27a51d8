package sg.com.selsadex.dalvovik.models

/** The popup of an interactive item as InteractiveXmlParser names it: the same record as PopUpData. */
typealias InteractivePopup = PopUpData
