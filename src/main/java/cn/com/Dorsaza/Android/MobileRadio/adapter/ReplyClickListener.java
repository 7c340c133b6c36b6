/*
 * Reply-button handler built for each comment row by CommentAdapter; forwards the comment and its
 * adapter position to the adapter's reply callback, or does nothing when none is set.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.model.Detail;

class ReplyClickListener implements View.OnClickListener {

    private final Detail item;
    private final int position;
    final CommentAdapter owner;

    ReplyClickListener(CommentAdapter adapter, Detail comment, int index) {
        super();
        owner = adapter;
        item = comment;
        position = index;
    }

    @Override
    public void onClick(View v) {
        if (owner.replyListener != null) {
            owner.replyListener.onReplyClick(item, position);
        }
    }
}
