// Stand-in for the MoEngage engagement SDK's entry point (com.moengage.core.MoEngage), an analytics and push service:
// the builder keeps the workspace, data centre, environment and log settings; initialiseDefaultInstance keeps the
// instance. No MoEngage server is reached.
package com.moengage.core;

import android.app.Application;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.MoEngageEnvironmentConfig;

public class MoEngage {
    private static MoEngage defaultInstance;

    private final Builder builder;

    private MoEngage(Builder builder) { this.builder = builder; }

    public static void initialiseDefaultInstance(MoEngage moEngage) { defaultInstance = moEngage; }

    public String getAppId() { return builder.appId; }

    public static class Builder {
        private final Application application;
        private final String appId;
        private final DataCenter dataCenter;
        private MoEngageEnvironmentConfig environmentConfig;
        private LogConfig logConfig;

        public Builder(Application application, String appId, DataCenter dataCenter) {
            this.application = application;
            this.appId = appId;
            this.dataCenter = dataCenter;
        }

        public Builder configureMoEngageEnvironment(MoEngageEnvironmentConfig config) {
            environmentConfig = config;
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            logConfig = config;
            return this;
        }

        public MoEngage build() { return new MoEngage(this); }
    }
}
