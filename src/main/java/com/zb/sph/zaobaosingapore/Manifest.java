/*
 * Holds permission name constants: a custom C2D_MESSAGE permission under the app package, and the
 * platform status bar permission.
 */
package com.zb.sph.zaobaosingapore;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.zb.sph.zaobaosingapore.permission.C2D_MESSAGE";
        public static final String STATUS_BAR_SERVICE="android.permission.STATUS_BAR_SERVICE";
    }
}
