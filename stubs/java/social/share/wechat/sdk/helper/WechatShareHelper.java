// Stand-in for the WeChat share helper (social.share.wechat.sdk.helper), which is not in the tree: sharing goes
// through WeChat's SDK (served) with the app's WeChat id, which no file gives, so no share can be sent and each is
// answered at once as unsupported.
package social.share.wechat.sdk.helper;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WechatShareHelper {

    public interface ResponseListener {
        void onResponse(BaseResp response);
    }

    public static void shareToSession(String title, String description, String url, Bitmap thumb, ResponseListener listener) {
        listener.onResponse(unsupported());
    }

    public static void shareToTimeline(String title, String description, String url, Bitmap thumb, ResponseListener listener) {
        listener.onResponse(unsupported());
    }

    private static BaseResp unsupported() {
        SendMessageToWX.Resp response = new SendMessageToWX.Resp();
        response.errCode = BaseResp.ErrCode.ERR_UNSUPPORT;
        return response;
    }
}
