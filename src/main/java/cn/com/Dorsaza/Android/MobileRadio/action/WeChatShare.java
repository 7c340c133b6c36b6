/*
 * Shares a web page link through the WeChat SDK, either to a chat session or to the timeline. Each
 * public method first runs support checks that toast on failure. sendWebpage then wraps a
 * WXWebpageObject in a WXMediaMessage with a capped title and description and an optional JPEG
 * thumbnail under 32 KB, and sends it through api. api is static and replaced by every constructor
 * call, so all instances send through the most recently created handle.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.BitmapUtils;
import cn.com.Dorsaza.Android.MobileRadio.R;

import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    /**
     * Measured in KB: sizes are compared after integer division by 1024.
     */
    private static final int THUMB_LIMIT = 32;

    private static com.tencent.mm.sdk.openapi.b api;

    private Activity activity;

    public WeChatShare(Activity activity) {
        this.activity = activity;

        api = com.tencent.mm.sdk.openapi.e.a(activity, "YOUR_WECHAT_APP_ID", false);
        api.a("YOUR_WECHAT_APP_ID");
    }

    /**
     * Appends the current milliseconds directly to the type, with no separator; a null type yields
     * the digits alone.
     */
    private String buildTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    private void sendWebpage(String title, String description, String url, Bitmap bitmap, boolean timeline) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = truncateTitle(title);
        msg.description = truncateDescription(description);

        // If there is no bitmap, thumbData is not set; if compression fails, it is set to null. In
        // both cases the message is sent without a thumbnail.
        if (bitmap != null) {
            msg.thumbData = compressThumbnail(bitmap);
        }

        com.tencent.mm.sdk.openapi.d req = new com.tencent.mm.sdk.openapi.d();
        req.a = buildTransactionId("webpage");
        req.b = msg;
        // scene: 1 for the timeline, 0 for a chat session
        req.c = timeline ? 1 : 0;

        api.a(req);
    }

    /**
     * Runs two checks in order, and only the first failing one shows its toast; true only when
     * both pass.
     */
    private boolean checkSupport() {
        if (!api.a()) {
            Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.share_to_weixin_error));
        } else if (!api.b()) {
            Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.share_to_weixin_version));
        } else {
            return true;
        }

        return false;
    }

    private byte[] compressThumbnail(Bitmap bitmap) {
        try {
            int quality = 60;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);

            byte[] data = output.toByteArray();
            // For example, 40,000 bytes gives 39, which is not under 32, so the bitmap is shrunk;
            // 32,767 bytes gives 31 and is returned as is.
            if (data.length / 1024 < THUMB_LIMIT) {
                return data;
            }

            Bitmap result = BitmapUtils.decodeByteArray(data, 32768, 320, 320);
            // The decoded bitmap is re-encoded at quality 60, 55 and so on down to 5: at most 12
            // passes, stopping at the first result under the limit.
            do {
                output.reset();
                result.compress(Bitmap.CompressFormat.JPEG, quality, output);

                data = output.toByteArray();
                quality -= 5;
            } while (quality > 0 && (data.length / 1024 >= THUMB_LIMIT));

            if (!result.isRecycled()) {
                result.recycle();
            }

            // Still at or over the limit after quality 5, so null is returned.
            if (data.length / 1024 < THUMB_LIMIT) {
                return data;
            }

            return null;
        } catch (Exception e) {
            return null;
        }
    }

    private String truncateTitle(String title) {
        // title must be non-null; a 300-character title keeps its first 255.
        return title.length() > 0xff ? title.substring(0, 0xff) : title;
    }

    // timeline sharing needs at least this API version
    private boolean checkApiVersion() {
        // Below the threshold, it shows the same version toast as checkSupport and returns false.
        if (api.c() >= 553779201) {
            return true;
        }

        Bibimbap.getInstance().getToastHelper().showMessage(activity.getString(R.string.share_to_weixin_version));
        return false;
    }

    private String truncateDescription(String description) {
        // description must be non-null; anything over 512 characters keeps its first 512.
        return description.length() > 0x200 ? description.substring(0, 0x200) : description;
    }

    public void shareToSession(String title, String description, String url, Bitmap bitmap) {
        if (checkSupport()) {
            sendWebpage(title, description, url, bitmap, false);
        }
    }

    public void shareToTimeline(String title, String description, String url, Bitmap bitmap) {
        // The && short-circuits, so the version check runs only after support passes and at most
        // one toast appears.
        if (checkSupport() && checkApiVersion()) {
            sendWebpage(title, description, url, bitmap, true);
        }
    }
}
