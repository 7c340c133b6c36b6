/*
 * Forwards a reply click from the comment list to highlightComment on the activity, passing the
 * tapped Detail and its list position unchanged.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.OnReplyClickListener;
import cn.com.Dorsaza.Android.MobileRadio.model.Detail;

class CommentViewItemCallback implements OnReplyClickListener {
    final CommentViewActivity activity;

    CommentViewItemCallback(CommentViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReplyClick(Detail detail, int position) {
        this.activity.highlightComment(detail, position);
    }
}
