package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnReloadListener;

/**
 * A reload loads the next page of comments.
 */
class CommentViewRefreshCallback implements OnReloadListener {
    final CommentViewActivity activity;

    CommentViewRefreshCallback(CommentViewActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onReload() {
        this.activity.loadComments();
    }
}
