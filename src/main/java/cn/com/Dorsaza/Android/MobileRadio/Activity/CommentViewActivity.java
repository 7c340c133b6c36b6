package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.ImageAttachActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.CommentBar;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.CommentAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.Detail;
import cn.com.Dorsaza.Android.MobileRadio.remote.CommentListTask;

/**
 * Comment thread of one item (EXTRA_TYPE, EXTRA_ID), paged. A comment of another user can be
 * replied to; EXTRA_REPLY_ID/EXTRA_REPLY_USER open such a reply once the first page is shown.
 * The comment bar posts new comments (with an optional image) and leads back to the item.
 */
public class CommentViewActivity extends ImageAttachActivity
{
	int				targetType;
	int				targetId;
	boolean			isParent;
	int				replyId;
	String			replyUser;
	ListController	commentList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The extras are read before the layout is built, because initCommentBar passes targetId
		// and targetType to the comment bar.
		targetType = getIntent().getIntExtra("EXTRA_TYPE", 0);
		targetId = getIntent().getIntExtra("EXTRA_ID", 0);
		isParent = getIntent().getBooleanExtra("EXTRA_PARENT", false);
		replyId = getIntent().getIntExtra("EXTRA_REPLY_ID", 0);
		// replyUser is null when the extra is absent, and replyId is then 0.
		replyUser = getIntent().getStringExtra("EXTRA_REPLY_USER");
		super.createLayout(savedInstanceState, R.layout.activity_comment_view);
		getController().setTitle(getString(R.string.comment_view_title));
		initCommentBar();
		// initList must run before loadComments, which uses commentList.
		initList();
		loadComments();
	}

	private void initCommentBar()
	{
		getCommentBar().setMode(0);
		getCommentBar().setCommentClickListener(new CommentViewBackClickListener(this));
		getCommentBar().setExtras(targetId, targetType);
		getCommentBar().setCallback(new CommentViewSentCallback(this));
		findViewById(R.id.buttonCommentViewSend).setOnClickListener(new CommentViewSendClickListener(this));
	}

	private void initList()
	{
		commentList = new ListController(this, R.id.listView);
		commentList.setReloadListener(new CommentViewRefreshCallback(this));
		commentList.setDataChangedListener(new CommentViewPendingCallback(this));
		// The list starts in the refreshing state, so the first load shows as a refresh.
		commentList.setRefreshing(true);
		CommentAdapter adapter = new CommentAdapter(this, commentList.getRefreshableView(), true);
		adapter.setCallback(new CommentViewItemCallback(this));
		commentList.setModel(adapter);
	}

	/**
	 * Loads the next page of comments; the offset is the number of comments already shown.
	 */
	final void loadComments()
	{
		// Example: with 20 comments shown the request starts at offset 20; on an empty list the
		// offset is 0.
		commentList.load(new CommentListTask(targetType, targetId, commentList.getItemCount()));
		commentList.loadNextPage();
	}

	/**
	 * A tapped comment of another user becomes the reply target.
	 */
	final void highlightComment(Detail comment, int position)
	{
		// A reply is offered when logged out, or when the comment's summary differs from the
		// logged-in user's name. Tapping one's own comment does nothing.
		if (!Bibimbap.getInstance().getProfileHolder().isLoggedIn()
				|| !comment.getSummary().equals(Bibimbap.getInstance().getProfileHolder().getUser().getName()))
			showReply(comment.getId(), comment.getSummary());
	}

	final void showReply(int id, String user)
	{
		getCommentBar().setReply(id, user);
		getCommentBar().showKeyboard();
	}

	/**
	 * Gives the listener classes of this package access to the comment bar.
	 */
	final CommentBar getInputPanel()
	{
		return getCommentBar();
	}
}
