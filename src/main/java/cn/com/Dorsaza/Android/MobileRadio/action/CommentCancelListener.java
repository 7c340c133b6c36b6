/*
 * Returns the comment bar to its submit layout when a retry prompt is cancelled.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 取消重试监听
 *
 */
class CommentCancelListener implements CancelListener {

    final CommentBar owner;

    CommentCancelListener(CommentBar commentBar) {
        this.owner = commentBar;
    }

    @Override
    public void onCancel() {
        this.owner.showSubmitLayout();
    }
}
