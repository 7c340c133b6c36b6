/*
 * Copies the text of the income item picked in the picker dialog into the modify screen's income
 * field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;

class ModifyIncomeBinder implements ChannelSelectListener {
    final UserModifyActivity activity;

    ModifyIncomeBinder(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(TextItem textItem) {
        this.activity.incomeEdit.setText(textItem.getText());
    }
}
