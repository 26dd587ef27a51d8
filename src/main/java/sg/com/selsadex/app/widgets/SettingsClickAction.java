/*
 * Turns a settings row position into a no-argument click action that forwards to the settings
 * listener. Kind picks both the listener method and how a null listener is handled. Kinds 0 and 1
 * call clicked directly. Kind 3 calls clicked only when a listener is set. Kind 2 and every other
 * kind call subscribeClicked only when a listener is set. The position captured at construction is
 * the value passed to the listener.
 */
package sg.com.selsadex.app.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener;

public final class SettingsClickAction implements Function0<Unit> {
    public final int kind;
    public final OnSettingsClickListener listener;
    public final int position;

    public SettingsClickAction(OnSettingsClickListener listener, int position, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 dereference the listener with no check, so these kinds need a non-null
            // listener at construction, or running the action throws NullPointerException.
            case 0:
                this.listener.clicked(this.position);
                return Unit.INSTANCE;
            case 1:
                this.listener.clicked(this.position);
                return Unit.INSTANCE;
            case 2: {
                OnSettingsClickListener onSettingsClickListener = this.listener;
                if (onSettingsClickListener != null) {
                    onSettingsClickListener.subscribeClicked(this.position);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                OnSettingsClickListener onSettingsClickListener = this.listener;
                if (onSettingsClickListener != null) {
                    onSettingsClickListener.clicked(this.position);
                }
                return Unit.INSTANCE;
            }
            default: {
                OnSettingsClickListener onSettingsClickListener = this.listener;
                if (onSettingsClickListener != null) {
                    onSettingsClickListener.subscribeClicked(this.position);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
