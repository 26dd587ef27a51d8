package com.zb.sph.app.util;

import com.zb.sph.app.model.DataWrapper;
import com.zb.sph.app.model.Horoscope;

/**
 * Loads the horoscope list for HoroscopeActivity. No file gives the address of the horoscope
 * feed, so every load reports an error, which leaves the screen's retry button showing.
 */
public class DataLoader {

    public interface LoadCallback<T> {
        void onError(String error);

        void onResponse(T data);
    }

    public static void load(LoadCallback<DataWrapper<Horoscope>> callback) {
        callback.onError("no horoscope feed address");
    }
}
