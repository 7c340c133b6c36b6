/*
 * Copies the text of the question picked in the picker dialog into the registration screen's
 * security question field.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;

class RegisterQuestionBinder implements ChannelSelectListener {
    final UserRegisterActivity activity;

    RegisterQuestionBinder(UserRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelSelected(TextItem textItem) {
        this.activity.questionEdit.setText(textItem.getText());
    }
}
