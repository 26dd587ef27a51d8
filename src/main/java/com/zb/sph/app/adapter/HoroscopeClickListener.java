package com.zb.sph.app.adapter;

/** Told which row of the horoscope list was tapped. */
public interface HoroscopeClickListener {
    void onHoroscopeClick(int position);
}
