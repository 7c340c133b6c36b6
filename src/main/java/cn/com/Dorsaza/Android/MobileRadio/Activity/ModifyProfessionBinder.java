/*
 * Copies the text of the profession item picked in the picker dialog into the modify screen's
 * profession field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;

class ModifyProfessionBinder implements ChannelSelectListener {
    final UserModifyActivity activity;

    ModifyProfessionBinder(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(TextItem textItem) {
        this.activity.professionEdit.setText(textItem.getText());
    }
}
