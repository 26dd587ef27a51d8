// Stand-in for the MoEngage SDK's log setting (com.moengage.core.config.LogConfig): level and release-build logging.
package com.moengage.core.config;

public class LogConfig {
    private final int level;
    private final boolean enabledForReleaseBuild;

    public LogConfig(int level, boolean enabledForReleaseBuild) {
        this.level = level;
        this.enabledForReleaseBuild = enabledForReleaseBuild;
    }

    public int getLevel() { return level; }

    public boolean isEnabledForReleaseBuild() { return enabledForReleaseBuild; }
}
