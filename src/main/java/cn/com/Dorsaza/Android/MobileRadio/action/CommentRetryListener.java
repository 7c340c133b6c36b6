/*
 * Retries a failed comment by calling the owning bar's submitComment again.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 提交重试监听
 * 
 */
class CommentRetryListener implements RetryListener {

    final CommentBar owner;

    CommentRetryListener(CommentBar commentBar) {
        this.owner = commentBar;
    }

    @Override
    public void onRetry() {
        this.owner.submitComment();
    }
}
