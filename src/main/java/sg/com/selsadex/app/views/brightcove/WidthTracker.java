package sg.com.selsadex.app.views.brightcove;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Size-change callback that feeds the measured width into widthState.
 */
public final class WidthTracker implements Function1 {

    public final int kind;
    public final MutableState widthState;

    public WidthTracker(int kind, MutableState widthState) {
        this.kind = kind;
        this.widthState = widthState;
    }

    // invoke: (IntSize?) -> Unit
    // every kind keeps the largest width seen so far
    @Override
    public final Object invoke(Object obj) {

        long packedSize = ((IntSize) obj).unbox_impl();
        // the width is held in the upper 32 bits of the packed size
        float newWidth = Dp.constructor_impl((int) (packedSize >> 32));
        MutableState mutableState = widthState;
        // Only a strictly larger width is stored, so the state never shrinks. Seeing 300 and then
        // 280 keeps 300.
        if (Dp.compareTo_0680j_4_2(newWidth, ((Dp) mutableState.getValue()).unbox_impl()) > 0) {
            mutableState.setValue(Dp.box_impl(Dp.constructor_impl((int) (packedSize >> 32))));
        }

        return Unit.INSTANCE;
    }

}
