package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.ActionCallback;

/**
 * After a comment has been sent, the thread is loaded again from its first page so the new
 * comment shows.
 */
class CommentViewSentCallback implements ActionCallback {
    final CommentViewActivity activity;

    CommentViewSentCallback(CommentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // tryRefresh is used instead of loadComments, whose offset would be the count already
        // shown and would fetch the next page.
        this.activity.commentList.tryRefresh();
    }
}
