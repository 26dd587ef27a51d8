package sg.com.selsadex.platform.android.epaper.events

/**
 * type defaults to UNKNOWN, but data has no default and must always be passed.
 */
data class PaperBoyEvent(
    val type: EventType = EventType.UNKNOWN,
    val data: EventData
)
