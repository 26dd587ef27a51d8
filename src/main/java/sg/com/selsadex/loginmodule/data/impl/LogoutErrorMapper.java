/*
 * Reports a failed logout to the logout callback. When invoked as a Kotlin function with the
 * thrown error, it builds a new Throwable whose message is the adapter's friendlyLogoutError text,
 * whose cause carries only the original message, and passes it to onFailure.
 */
package sg.com.selsadex.loginmodule.data.impl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sg.com.selsadex.loginmodule.data.login.ProcessLogoutCallback;

public final class LogoutErrorMapper implements Function1<Throwable, Unit> {

    /**
     * Chooses the branch in invoke. Any value other than 0 falls to default, which does the same
     * work as case 0.
     */
    public final int variant;
    public final ProcessLogoutCallback logoutCallback;
    public final LoginAPIAdapter loginAdapter;

    public LogoutErrorMapper(ProcessLogoutCallback logoutCallback, LoginAPIAdapter adapter, int variant) {
        this.variant = variant;
        this.logoutCallback = logoutCallback;
        loginAdapter = adapter;
    }

    // Every variant reports the failure under the adapter's logout error text.
    @Override
    public Unit invoke(Throwable input) {
        switch (variant) {
            case 0: {
                // Only input's message is kept, as the cause's message, so the original type and
                // stack trace are lost. A null input throws NullPointerException here, before the
                // callback is reached.
                Throwable error = new Throwable(loginAdapter.friendlyLogoutError, new Throwable(input.getMessage()));
                logoutCallback.onFailure(error);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = new Throwable(loginAdapter.friendlyLogoutError, new Throwable(input.getMessage()));
                logoutCallback.onFailure(error);
                return Unit.INSTANCE;
            }
        }
    }
}
