/*
 * Binds one playback speed to a click. Invoking it reports that speed through onSpeedSelected and
 * then calls onDismiss, so selection and dismissal happen in a single call, with selection first.
 */
package sg.com.selsadex.app.views.brightcove;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpeedSelectionAction implements Function0 {

    public final Function1 onSpeedSelected;
    public final float speedValue;
    public final Function0 onDismiss;

    public SpeedSelectionAction(Function1 onSpeedSelected, float speedValue, Function0 onDismiss) {
        this.onSpeedSelected = onSpeedSelected;
        this.speedValue = speedValue;
        this.onDismiss = onDismiss;
    }

    // invoke: () -> Unit
    @Override
    public final Object invoke() {
        // The speed is boxed to Float because the Function1 takes an Object.
        Float speed = speedValue;
        onSpeedSelected.invoke(speed);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
