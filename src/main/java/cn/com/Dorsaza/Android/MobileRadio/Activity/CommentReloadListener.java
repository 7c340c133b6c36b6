/*
 * Answers a data-changed event by having the comment activity refresh its title each time the
 * watched data changes.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnDataChangedListener;

class CommentReloadListener implements OnDataChangedListener {
    final UserInfoCommentActivity activity;

    CommentReloadListener(UserInfoCommentActivity userInfoCommentActivity) {
        this.activity = userInfoCommentActivity;
    }

    @Override
    public void onDataChanged() {
        this.activity.updateTitle();
    }
}
