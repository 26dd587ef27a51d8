// Stand-in for ByteDance's AppLog analytics SDK (com.bytedance.applog.AppLog), an analytics service: events go nowhere.
package com.bytedance.applog;

import org.json.JSONObject;

public class AppLog {
    public static void onEventV3(String event, JSONObject params) {
    }
}
