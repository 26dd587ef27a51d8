package sg.com.selsadex.model

import java.util.concurrent.TimeUnit

/**
 * The start offset defaults to zero milliseconds, so the periodicity is unshifted unless it is
 * set.
 */
data class Periodicity(
    var periodicity: TimeUnitValue = TimeUnitValue(),
    // optional, to alter the start time of periodicity
    var startOffSet: TimeUnitValue = TimeUnitValue(TimeUnit.MILLISECONDS, 0)
)
