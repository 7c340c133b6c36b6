package cn.com.Dorsaza.Android.MobileRadio.adapter;

import cn.com.Dorsaza.Android.MobileRadio.model.Detail;

/**
 * 回复单击监听
 */
public interface OnReplyClickListener {
    /**
     * position is the index computed in CommentAdapter.getView, including the header offset.
     */
    void onReplyClick(Detail comment, int position);
}
