package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.model.Detail;

/**
 * 回复单击监听
 */
public interface OnReplyClickListener {
    /**
     * position is the comment's adapter position in CommentAdapter, the header row counted.
     */
    void onReplyClick(Detail comment, int position);
}
