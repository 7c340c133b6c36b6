/*
 * Handles the submit button of a CommentBar. Empty input or a logged-out user gets a toast and
 * nothing else; otherwise progress is shown and the comment is submitted.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;

class SubmitClickListener implements View.OnClickListener {

    final CommentBar commentBar;

    SubmitClickListener(CommentBar c) {
        commentBar = c;
    }

    @Override
    public void onClick(View view) {
        // The content check comes first, so an empty comment reports the input error even when the
        // user is logged out.
        if(!commentBar.hasContent()) {
            Bibimbap.getInstance().getToastHelper().showMessage(commentBar.activity.getString(R.string.comment_bar_input_error));
            return;
        }

        if(!Bibimbap.getInstance().getProfileHolder().isLoggedIn()) {
            Bibimbap.getInstance().getToastHelper().showMessage(commentBar.activity.getString(R.string.comment_bar_login_error));
            return;
        }

        // 显示过渡动画
        commentBar.showProgress();
        // Progress is shown before this call so that it is visible while the comment is sent.
        commentBar.submitComment();
    }

}
