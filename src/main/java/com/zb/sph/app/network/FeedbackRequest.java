/*
 * Builds a feedback request with final fields: each Builder setter stores one value and returns
 * the builder for chaining, and build copies all seven values into the request. Any value never
 * set stays null. submit never completes synchronously: the outcome is posted to the main looper,
 * so the callback runs on a later main-thread turn even when submit is itself called on the main
 * thread.
 */
package com.zb.sph.app.network;

import android.os.Handler;
import android.os.Looper;

/**
 * The reader's feedback with the app and device details it is sent with. No file gives the
 * address of the feedback service, so a submission cannot be delivered: it reports failure (on
 * the main thread), and the screen says so.
 */
public class FeedbackRequest {

    public interface SubmitCallback {
        void onSubmitted(boolean isSuccess);
    }

    private final String feedback;
    private final String email;
    private final String appVersion;
    private final String mobileModel;
    private final String platform;
    private final String sdkVersion;
    private final String deviceToken;

    private FeedbackRequest(Builder builder) {
        feedback = builder.feedback;
        email = builder.email;
        appVersion = builder.appVersion;
        mobileModel = builder.mobileModel;
        platform = builder.platform;
        sdkVersion = builder.sdkVersion;
        deviceToken = builder.deviceToken;
    }

    public void submit(SubmitCallback callback) {
        // callback is not checked: a null one throws a NullPointerException when the posted
        // runnable runs on the main thread, not inside submit.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSubmitted(false));
    }

    public static class Builder {
        private String feedback;
        private String email;
        private String appVersion;
        private String mobileModel;
        private String platform;
        private String sdkVersion;
        private String deviceToken;

        public Builder setFeedback(String feedback) {
            this.feedback = feedback;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setMobileModel(String mobileModel) {
            this.mobileModel = mobileModel;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        /**
         * Later setter calls on the same builder don't change a request already built, since the
         * values are copied here.
         */
        public FeedbackRequest build() {
            return new FeedbackRequest(this);
        }
    }
}
