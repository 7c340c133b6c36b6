/*
 * Copies the text of the education item picked in the picker dialog into the modify screen's
 * education field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;

class ModifyEducationBinder implements ChannelSelectListener {
    final UserModifyActivity activity;

    ModifyEducationBinder(UserModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(TextItem textItem) {
        this.activity.educationEdit.setText(textItem.getText());
    }
}
