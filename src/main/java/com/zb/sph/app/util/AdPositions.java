package com.zb.sph.app.util;

/**
 * The rows of an article list that hold an ad. No file gives them, nor the ad units an ad row
 * would load (AppSettings.getAdUnitIds), so the lists hold no ad rows.
 */
public class AdPositions {

    public static final int[] POSITIONS = {};
}
