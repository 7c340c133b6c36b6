/*
 * Lists the user's comments inside the comment tab of UserInfoActivity. A ListController with a
 * CommentAdapter is set to refreshing, loaded with CommentListTask, and wired to reload,
 * data-changed and item-click listeners built on this activity. openComment starts
 * CommentViewActivity for a tapped comment, and updateTitle writes the total count into the
 * parent's tab label.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.SimpleActivity;
import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ListController;
import cn.com.Dorsaza.Android.MobileRadio.adapter.CommentAdapter;
import cn.com.Dorsaza.Android.MobileRadio.model.Detail;
import cn.com.Dorsaza.Android.MobileRadio.remote.CommentListTask;

public class UserInfoCommentActivity extends SimpleActivity {

	private ListController commentList;

	private void initList() {
		commentList = new ListController(this, R.id.listView);
		commentList.setReloadListener(new CommentRefreshListener(this));
		commentList.setDataChangedListener(new CommentReloadListener(this));
		commentList.setRefreshing(true);
		CommentAdapter commentAdapter = new CommentAdapter(this,
				commentList.getRefreshableView(), false);
		commentAdapter.setCallback(new CommentItemClickListener(this));
		commentList.setModel(commentAdapter);
	}

	/**
	 * The reply extras are added only when the comment's summary differs from the current user's
	 * name, so opening one of your own entries carries no reply target.
	 */
	final void openComment(Detail commentInfo) {
		Intent intent = new Intent();
		intent.setClass(this, CommentViewActivity.class);
		intent.putExtra("EXTRA_PARENT", false);
		intent.putExtra("EXTRA_TYPE", commentInfo.getScore());
		intent.putExtra("EXTRA_ID", commentInfo.getRank());
		if (!commentInfo.getSummary().equals(
				Bibimbap.getInstance().getProfileHolder().getUser().getName())) {
			intent.putExtra("EXTRA_REPLY_ID", commentInfo.getId());
			intent.putExtra("EXTRA_REPLY_USER", commentInfo.getSummary());
		}
		startActivity(intent);
	}

	/**
	 * The task is built with the current item count, so on the first load it receives 0;
	 * loadNextPage then starts the request.
	 */
	final void loadComments() {
		commentList.load(new CommentListTask(commentList.getItemCount()));
		commentList.loadNextPage();
	}

	/**
	 * Works only while hosted by UserInfoActivity, because the cast fails otherwise. The tab id
	 * comes from EXTRA_TAB_ID, which defaults to 0.
	 */
	final void updateTitle() {
		UserInfoActivity commentsActivity = (UserInfoActivity) getParent();
		commentsActivity.setTabTitle(getIntent().getIntExtra(
				"EXTRA_TAB_ID", 0), String.format(
				getString(R.string.live_tab_title_format),
				getString(R.string.more_info_tab_comment),
				Integer.valueOf(commentList.getItemTotal())));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.createLayout(savedInstanceState, R.layout.activity_user_info_comment);
		initList();
        loadComments();
	}

	
}
