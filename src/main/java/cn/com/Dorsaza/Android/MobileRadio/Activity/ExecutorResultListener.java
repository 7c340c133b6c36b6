/*
 * Handles a recognised voice phrase in two passes: the first stores the phrase and starts
 * recognition again with true, the second is compared with it. On a case-insensitive match the
 * phrase becomes the activity's pending voice password; either way the outcome is shown as a
 * decoded toast message.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.dialog.ChannelSelectListener;
import cn.com.Dorsaza.Android.MobileRadio.model.TextItem;

class ExecutorResultListener implements ChannelSelectListener {
    final ExecutorActivity activity;

    /**
     * Selects the pass: 122 marks a first entry, any other value a confirmation.
     */
    private final int    requestCode;

    ExecutorResultListener(ExecutorActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onChannelSelected(TextItem item) {
        if (requestCode == 122) {
            // First entry: remember it and ask again for confirmation
            activity.firstVoicePhrase = item.getText();
            activity.startVoiceRecognition(true);
            return;
        }

        // Relies on firstVoicePhrase from an earlier first pass; for example "Open" then "open"
        // matches, while "Open" then "Close" shows the other message and leaves
        // pendingVoicePassword as it was.
        if (activity.firstVoicePhrase.equalsIgnoreCase(item.getText())) {
            activity.pendingVoicePassword = item.getText();
            Bibimbap.getInstance().getToastHelper().showMessage(TextCodec.decode("6K+t6Z+z5Y+j5Luk6K6+572u5oiQ5Yqf77yB"));
        } else {
            Bibimbap.getInstance().getToastHelper().showMessage(TextCodec.decode("56Gu6K6k5Y+j5Luk5LiN5LiA6Ie077yM6K+t6Z+z5Y+j5Luk6K6+572u5aSx6LSl77yB"));
        }
    }
}
