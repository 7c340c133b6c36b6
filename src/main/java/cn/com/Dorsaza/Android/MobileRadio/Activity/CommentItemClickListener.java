/*
 * Sends a reply tap on a comment item to the comment activity, which opens that comment.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import cn.com.Dorsaza.Android.MobileRadio.adapter.OnReplyClickListener;
import cn.com.Dorsaza.Android.MobileRadio.model.Detail;

class CommentItemClickListener implements OnReplyClickListener {
    final UserInfoCommentActivity activity;

    CommentItemClickListener(UserInfoCommentActivity userInfoCommentActivity) {
        this.activity = userInfoCommentActivity;
    }

    @Override
    public void onReplyClick(Detail detail, int i) {
        // Only the tapped Detail is passed on; the position argument plays no part in what opens.
        this.activity.openComment(detail);
    }
}
