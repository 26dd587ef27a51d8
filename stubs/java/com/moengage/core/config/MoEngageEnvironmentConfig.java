// Stand-in for the MoEngage SDK's environment setting (com.moengage.core.config.MoEngageEnvironmentConfig).
package com.moengage.core.config;

import com.moengage.core.MoEngageEnvironment;

/**
 * Holds one environment value, fixed at construction.
 */
public class MoEngageEnvironmentConfig {
    private final MoEngageEnvironment environment;

    public MoEngageEnvironmentConfig(MoEngageEnvironment environment) { this.environment = environment; }

    public MoEngageEnvironment getEnvironment() { return environment; }
}
