/*
 * Copies the text of the live item picked in the picker dialog into the registration screen's live
 * field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;

class RegisterLiveBinder implements ChannelSelectListener {
    final UserRegisterActivity activity;

    RegisterLiveBinder(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(TextItem textItem) {
        this.activity.liveEdit.setText(textItem.getText());
    }
}
