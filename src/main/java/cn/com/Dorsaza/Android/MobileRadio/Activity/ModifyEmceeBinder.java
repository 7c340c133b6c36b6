/*
 * Copies the text of the emcee item picked in the picker dialog into the modify screen's emcee
 * field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;

class ModifyEmceeBinder implements ChannelSelectListener {
    final UserModifyActivity activity;

    ModifyEmceeBinder(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(TextItem textItem) {
        this.activity.emceeEdit.setText(textItem.getText());
    }
}
