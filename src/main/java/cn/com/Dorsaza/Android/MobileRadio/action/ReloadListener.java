package cn.com.Dorsaza.Android.MobileRadio.action;

/**
 * 取消重试监听
 *
 */
class ReloadListener implements CancelListener {

    /**
     * Runs when the user cancels a retry, bringing the submit layout back.
     */
    final CommentBar owner;

    ReloadListener(CommentBar paramCommentBar) {
        this.owner = paramCommentBar;
    }

    @Override
    public void onCancel() {
        this.owner.showSubmitLayout();
    }
}
