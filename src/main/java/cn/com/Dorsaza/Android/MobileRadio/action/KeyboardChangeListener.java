package cn.com.Dorsaza.Android.MobileRadio.action;

import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.SizeChangeListener;

/**
 * Opens the comment bar when the soft keyboard shrinks the layout and closes it when the keyboard
 * goes away.
 */
class KeyboardChangeListener implements SizeChangeListener {

    final CommentBar commentBar;

    KeyboardChangeListener(CommentBar c) {
        commentBar = c;
    }

    /**
     * oldHeight 0 means the layout has no size yet. For example, with minHeight 100, height 0 and
     * oldHeight 150 gives mode 1 and focuses the bar; the reverse difference gives mode 0 and
     * resets it.
     */
    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

        // 为0时不做处理
        if(oldHeight != 0) {
            // A change smaller than minHeight in either direction leaves the bar and initialMode
            // untouched.
            if(oldHeight - height >= commentBar.minHeight) {
                // initialMode is set before focusing or resetting, so it holds the new value
                // during those calls.
                commentBar.initialMode = 1;
                commentBar.focusCommentBar();
            } else if(height - oldHeight >= commentBar.minHeight) {
                commentBar.initialMode = 0;
                commentBar.resetCommentBar();
            }
        }

    }
}
