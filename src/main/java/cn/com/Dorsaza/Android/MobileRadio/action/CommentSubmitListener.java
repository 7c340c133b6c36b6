/*
 * Finishes a comment submission once a result arrives: the keyboard is hidden, the typed text and
 * attached image are cleared, and a success toast is shown before the bar's completion callback
 * runs.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.ActivityHelper;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.remote.core.StateEvent;

/**
 * 提交评论结果监听
 * 
 */
class CommentSubmitListener implements ResultListener {

    final CommentBar owner;

    CommentSubmitListener(CommentBar commentBar) {
        this.owner = commentBar;
    }

    @Override
    public void onResult(StateEvent event) {
        ActivityHelper.hideKeyboard(this.owner.input);
        this.owner.input.setText("");
        this.owner.clearImage();
        Bibimbap.getInstance().getToastHelper()
            .showMessage(this.owner.activity.getString(R.string.comment_bar_submit_success));
        // The callback is optional; with none set, the submission ends after the toast.
        if (this.owner.helper != null)
            this.owner.helper.onDone();
    }
}
