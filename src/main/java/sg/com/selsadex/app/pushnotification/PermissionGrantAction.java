/*
 * A no-argument callback that reports a granted permission result and then signals completion
 * through its two captured functions.
 */
package sg.com.selsadex.app.pushnotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionGrantAction implements Function0<Unit> {
    public final int variant;
    /**
     * Always receives Boolean.TRUE from this class; it is never passed false here.
     */
    public final Function1<? super Boolean, Unit> $onResult;
    public final Function0<Unit> $onDone;

    public PermissionGrantAction(Function1<? super Boolean, Unit> function1, Function0<Unit> function0, int i) {
        this.variant = i;
        this.$onResult = function1;
        this.$onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Both variants report a granted result and then finish.
        switch (this.variant) {
            case 0:
                this.$onResult.invoke(Boolean.TRUE);
                // $onDone runs only after $onResult returns. If $onResult throws, $onDone is not
                // called.
                this.$onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.$onResult.invoke(Boolean.TRUE);
                this.$onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
