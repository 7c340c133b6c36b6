/*
 * Answers a reload request on the comment screen by having the activity load its comments again
 * from the start.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

class CommentRefreshListener implements OnReloadListener {
    final UserInfoCommentActivity activity;

    CommentRefreshListener(UserInfoCommentActivity userInfoCommentActivity) {
        this.activity = userInfoCommentActivity;
    }

    @Override
    public void onReload() {
        this.activity.loadComments();
    }
}
