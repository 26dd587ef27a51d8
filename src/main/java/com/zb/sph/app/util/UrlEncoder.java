package com.zb.sph.app.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Encodes a value for a URL or an ad unit path, as UTF-8. */
public class UrlEncoder {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
