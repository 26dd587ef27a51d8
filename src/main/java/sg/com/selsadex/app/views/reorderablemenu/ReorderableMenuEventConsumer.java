/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: each emitted value is forwarded to invoke on
 * the held function, which must be a ReorderableMenuEventHandler or the cast throws
 * ClassCastException.
 */
package sg.com.selsadex.app.views.reorderablemenu;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ReorderableMenuEventConsumer implements Consumer {
    public final int variant;
    public final Function1 function;

    public ReorderableMenuEventConsumer(int i, Function1 function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Both variant values take the same path.
        switch (this.variant) {
            case 0:
                ((ReorderableMenuEventHandler) this.function).invoke(obj);
                return;
            default:
                ((ReorderableMenuEventHandler) this.function).invoke(obj);
                return;
        }
    }
}
