/*
 * Holds native ad unit ids and custom template ids as string constants, one pair for each of the
 * SG and CN prefixes.
 */
package com.selsadex.zb.nativeads;

public class NativeAdSettings {
    public static final String SG_AD_ID_NATIVE = "YOUR_SG_NATIVE_AD_UNIT_ID";
    public static final String CN_AD_ID_NATIVE = "YOUR_CN_NATIVE_AD_UNIT_ID";

    //custom ad template ids
    public static final String SG_AD_ID_NATIVE_CUSTOM_TEMPLATE_ID = "YOUR_CUSTOM_TEMPLATE_ID";
    public static final String CN_AD_ID_NATIVE_CUSTOM_TEMPLATE_ID = "YOUR_CUSTOM_TEMPLATE_ID";
}
