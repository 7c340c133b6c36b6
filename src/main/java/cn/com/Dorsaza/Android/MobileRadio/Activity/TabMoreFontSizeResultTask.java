/*
 * Result listener that shows the stored font size on the more tab, mapping the event's integer
 * payload to one of three label strings.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.Application.AppConfig;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.ResultListener;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.Resettable;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.ObjectEvent;

class TabMoreFontSizeResultTask extends ResultListener {
    final TabMoreActivity activity;

    TabMoreFontSizeResultTask(TabMoreActivity activity) {
        this.activity = activity;
    }

    @Override public void onEvent(final Resettable event) {

        // 读取字体大小设置
        int size = (Integer)((ObjectEvent)event).getPayload();

        if (size == AppConfig.FONT_SIZE_LARGE) {
            activity.fontSizeText.setText(activity.getString(R.string.more_button_news_fontsize_large));
        }
        else if (size == AppConfig.FONT_SIZE_NORMAL) {
            activity.fontSizeText.setText(activity.getString(R.string.more_button_news_fontsize_normal));
        }
        else {
            // Any value other than FONT_SIZE_LARGE or FONT_SIZE_NORMAL, including an unknown one,
            // shows the small label.
            activity.fontSizeText.setText(activity.getString(R.string.more_button_news_fontsize_small));
        }
    }
}
