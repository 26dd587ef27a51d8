package sg.com.selsadex.download.domains.enums

/**
 * Codes skip numbers (4, 9), so value and ordinal differ.
 */
enum class STATE(val value: Int) {

    /** Download is in idle state */
    IDLE(0),

    /** Download is in queue. */
    QUEUE(1),

    /** Download is being downloaded. */
    DOWNLOADING(2),

    /** Download has been completed without any errors. */
    COMPLETED(4),

    /** Download has failed to be completed. */
    FAILED(9);


    companion object {
        /**
         * Unknown codes fall back to IDLE instead of throwing.
         */
        fun valueOf(value: Int): STATE {
            for (state in STATE.values()) {
                if (state.value == value) {
                    return state
                }
            }
            return IDLE
        }

    }
}
