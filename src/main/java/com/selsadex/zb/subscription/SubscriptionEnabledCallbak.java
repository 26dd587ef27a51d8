/*
 * Callback pair that reports whether the paywall is on or off.
 */
package com.selsadex.zb.subscription;

public interface SubscriptionEnabledCallbak {
    public void payWallIsOn();
    public void payWallIsOff();

}
