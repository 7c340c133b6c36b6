/*
 * Sends the typed comment through the activity's input panel when the send control is clicked.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.view.View;

class CommentViewSendClickListener implements View.OnClickListener {
    final CommentViewActivity activity;

    CommentViewSendClickListener(CommentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before commentList exists are ignored, so nothing is sent until the list is
        // set up.
        if (this.activity.commentList != null) {
            this.activity.getInputPanel().send();
        }
    }
}
