/*
 * Connects the list's reload request to loadComments on the comment activity; the class keeps only
 * the activity reference.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

/**
 * A reload loads the next page of comments.
 */
class CommentViewRefreshCallback implements OnReloadListener {
    final CommentViewActivity activity;

    CommentViewRefreshCallback(CommentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReload() {
        this.activity.loadComments();
    }
}
