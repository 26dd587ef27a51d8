/*
 * Declares the shared base for e-paper download buttons: a ConstraintLayout whose subclasses
 * inflate their content in initialize and then show State values and byte progress.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class EpaperControlButton : ConstraintLayout {

    /**
     * Both constructors end here, so initialize runs exactly once, during superclass construction.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    abstract fun initialize(attrs: AttributeSet?)

    abstract fun updateProgress(currentByte: Long, totalByte: Long)

    abstract fun changeState(state: State)


    enum class State {
        IDLE,
        QUEUE,
        DOWNLOADING,
        UNZIP,
        COMPLETE,
        DELETE
    }

}
