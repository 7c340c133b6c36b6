package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.BoundsListener;

class ScrollPositionListener implements BoundsListener {

    final CommentBar commentBar;

    ScrollPositionListener(CommentBar c) {
        commentBar = c;
    }

    /**
     * oldBottom 0 means the view has no bounds yet. For example, with minHeight 100, top 0 and
     * bottom 150 gives mode 1 and focuses the bar; the reverse difference gives mode 0 and resets
     * it.
     */
    @Override
    public void onBoundsChanged(int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // 为0时不做处理
        if(oldBottom != 0) {
            if(oldBottom - oldTop >= commentBar.minHeight) {
                commentBar.initialMode = 1;
                commentBar.focusCommentBar();
            } else if(oldTop - oldBottom >= commentBar.minHeight) {
                commentBar.initialMode = 0;
                commentBar.resetCommentBar();
            }
        }

    }
}
