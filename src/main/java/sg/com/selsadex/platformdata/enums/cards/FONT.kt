package sg.com.selsadex.platformdata.enums.cards

/** The card text faces an app's font callback (IFont) supplies. */
enum class FONT { REGULAR, BOLD, ITALIC }
