/*
 * After the comment data changes, opens a reply that was recorded as pending.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.action.OnDataChangedListener;

class CommentViewPendingCallback implements OnDataChangedListener {
    final CommentViewActivity activity;

    CommentViewPendingCallback(CommentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChanged() {
        // A replyId of 0 means nothing is pending; it is reset to 0 after showReply, so the reply
        // opens once and not on every later data change.
        if (this.activity.replyId != 0) {
            this.activity.showReply(this.activity.replyId, this.activity.replyUser);
            this.activity.replyId = 0;
        }
    }
}
