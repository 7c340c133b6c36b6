/*
 * Feeds comment rows to a ListView, optionally topped by a header row that shows the total count.
 * When the first batch arrives on an empty adapter with headers enabled, addAll reads the last
 * CollectionEvent's total and, if it is positive, builds the header view and inserts a placeholder
 * Detail at index 0. getView then returns the header for position 0, and getItemCount subtracts
 * it. clear drops the header so the next first batch can rebuild it. Each row gets a
 * ReplyClickListener that forwards taps to the callback set through setCallback.
 */
package cn.com.Dorsaza.Android.MobileRadio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.com.Dorsaza.Android.MobileRadio.adapter.base.AbstractArrayAdapter;
import cn.com.Dorsaza.Android.MobileRadio.view.item.CommentHeaderView;
import cn.com.Dorsaza.Android.MobileRadio.view.item.CommentItemView;
import cn.com.Dorsaza.Android.MobileRadio.remote.event.CollectionEvent;
import cn.com.Dorsaza.Android.MobileRadio.model.Detail;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 留言适配器
 */
public class CommentAdapter extends AbstractArrayAdapter {

    /**
     * Read by ReplyClickListener on each click; while it is null, reply taps do nothing.
     */
    OnReplyClickListener replyListener;

    private CommentHeaderView totalHeader;
    /**
     * Set once in the constructor; when false, addAll never builds a header and getView never
     * returns one.
     */
    private boolean headerEnabled;

    public CommentAdapter(Context context, ListView listView, boolean withHeader) {
        super(context, new ArrayList<Detail>(), listView);
        headerEnabled = withHeader;
    }

    /**
     * Reuses convertView only when it is already a CommentItemView; otherwise a new one is built.
     */
    private CommentItemView obtainCommentView(View convertView) {
        if (convertView == null || !(convertView instanceof CommentItemView)) {
            return new CommentItemView(getContext());
        }
        return (CommentItemView) convertView;
    }

    /**
     * Returns 1 while a header row sits at index 0, otherwise 0; the item count leaves it out.
     */
    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    private void createHeader(int totalCount) {
        totalHeader = new CommentHeaderView(getContext());
        totalHeader.setTotal(totalCount);
    }

    private boolean hasHeader() {
        return totalHeader != null;
    }

    public void setCallback(OnReplyClickListener listener) {
        replyListener = listener;
    }

    @Override
    public void addAll(Collection collection) {
        // getCount() includes the placeholder, so this branch runs only for the first batch after
        // construction or clear().
        if (headerEnabled && getCount() == 0) {
            // getLastResult() must hold a CollectionEvent here, or the cast throws
            // ClassCastException.
            CollectionEvent event = (CollectionEvent) getLastResult();
            if (event != null && event.getTotal() > 0) {
                createHeader(event.getTotal());
                // The placeholder Detail holds index 0 so that comment positions sit after the
                // header row; getView never binds it.
                super.add(new Detail());
            } else {
                // A missing or zero total leaves no header, so getItemCount subtracts nothing.
                totalHeader = null;
            }
            super.addAll(collection);
        } else {
            super.addAll(collection);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a header plus 10 comments gives getCount() 11 and getItemCount() 10.
        return super.getCount() - headerCount();
    }

    @Override
    public void clear() {
        super.clear();
        // Without this reset an empty adapter would still report one header, and getItemCount
        // would return -1.
        totalHeader = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header view is returned as is, without using convertView.
        if (headerEnabled && position == 0 && hasHeader()) {
            return totalHeader;
        }
        CommentItemView itemView = obtainCommentView(convertView);
        // The listener gets the adapter position, the one getItem takes, header row included.
        Detail comment = (Detail) getItem(position);
        itemView.setName(comment.getSummary());
        itemView.setTime(comment.getSource());
        itemView.setBody(comment.getName(),comment.getAuthor());
        itemView.setAvatar(comment.getCover());
        itemView.setImage(comment.getCode());
        itemView.setOnReplyClickListener(new ReplyClickListener(this, comment,
                position));
        animateIfNew(itemView,position);
        return itemView;
    }
}
