// Stand-in for the MoEngage SDK's environment (com.moengage.core.MoEngageEnvironment).
package com.moengage.core;

public enum MoEngageEnvironment {
    DEFAULT,
    LIVE,
    TEST
}
