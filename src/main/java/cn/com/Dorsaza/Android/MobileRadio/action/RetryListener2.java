package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 提交重试监听
 * 
 */
class RetryListener2 implements RetryListener {

    /**
     * Runs when the user asks to retry, resubmitting the comment from the current bar state.
     */
    final CommentBar owner;

    RetryListener2(CommentBar paramCommentBar) {
        this.owner = paramCommentBar;
    }

    @Override
    public void onRetry() {
        this.owner.submitComment();
    }
}
