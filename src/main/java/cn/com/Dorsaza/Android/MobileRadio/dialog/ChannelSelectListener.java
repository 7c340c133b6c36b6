/*
 * Callback that receives the TextItem chosen in a ChannelDialog.
 */
package cn.com.Dorsaza.Android.MobileRadio.dialog;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

public interface ChannelSelectListener {
    public void onChannelSelected(TextItem channel);
}
