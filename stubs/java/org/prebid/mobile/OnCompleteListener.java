// Stand-in for the Prebid Mobile SDK's demand callback (org.prebid.mobile.OnCompleteListener).
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
