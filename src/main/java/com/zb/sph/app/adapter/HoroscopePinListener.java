package com.zb.sph.app.adapter;

/** Told which row's pin was toggled, after AppSettings holds the new pinned position. */
public interface HoroscopePinListener {
    void onPinToggled(int position);
}
