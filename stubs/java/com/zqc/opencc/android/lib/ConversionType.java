// Stand-in for OpenCC for Android's conversion kinds (com.zqc.opencc.android.lib.ConversionType): simplified (S) and
// traditional (T) Chinese, the Taiwan form (TW) taken as traditional.
package com.zqc.opencc.android.lib;

public enum ConversionType {
    S2T("Simplified-Traditional"),
    T2S("Traditional-Simplified"),
    S2TW("Simplified-Traditional"),
    TW2S("Traditional-Simplified");

    final String transliteratorId;

    ConversionType(String transliteratorId) { this.transliteratorId = transliteratorId; }
}
