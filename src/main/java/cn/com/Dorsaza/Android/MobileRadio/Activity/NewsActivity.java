/*
 * Shows one news article, loaded by the id in the launching intent, with a comment bar whose
 * button opens the comment list for that article. The loader gets result, retry and cancel
 * callbacks that hold this activity; showNews reads its response into the content view and puts
 * the comment count on the bar. Back releases the content view and resets any loaded response
 * before finishing.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.ImageAttachActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.action.ContentFormView;
import cn.com.Dorsaza.Android.MobileRadio.action.RequestDialogController;
import cn.com.Dorsaza.Android.MobileRadio.model.Comment;
import cn.com.Dorsaza.Android.MobileRadio.remote.NewsTask;

public class NewsActivity extends ImageAttachActivity
{
	private int						newsId;
	private RequestDialogController	loader;
	private ContentFormView			commentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The id is read before the layout is built because initCommentBar passes it to the
		// comment bar.
		readIntentId();
		super.createLayout(savedInstanceState, R.layout.activity_news);
		initCommentBar();
		initLoader();
		loadNews();
	}

	private void readIntentId()
	{
		newsId = getIntent().getIntExtra("EXTRA_ID", 0);
		if (newsId == 0)
			finish();
	}

	private void initCommentBar()
	{
		commentManager = new ContentFormView(this);
		getCommentBar().setMode(1);
		getCommentBar().setCommentClickListener(new NewsCommentClickListener(this));
		// The same id and type value 5 are sent to the comment screen in openCommentView.
		getCommentBar().setExtras(newsId, 5);
	}

	private void initLoader()
	{
		loader = new RequestDialogController(this, 0);
		loader.setCancelListener(new NewsFinishCallback(this));
		loader.setRetryListener(new NewsRefreshCallback(this));
		loader.setResultListener(new NewsLoadCallback(this));
	}

	final void loadNews()
	{
		loader.execute(new NewsTask(newsId));
	}

	final void showNews()
	{
		try
		{
			// Any exception from the cast or the binding is swallowed, so an unexpected response
			// leaves the view as it was.
			Comment item = (Comment) loader.getResponse();
			commentManager.setContent(item);
			getCommentBar().setActionText(String.valueOf(item.getCount()));
		}
		catch (Exception e)
		{
		}
	}

	final void releaseResources()
	{
		commentManager.release();
		if (loader != null && loader.getResponse() != null)
			loader.getResponse().reset();
	}

	@Override
	protected void handleBack()
	{
		releaseResources();
		finish();
	}

	final void openCommentView()
	{
		Intent i = new Intent();
		i.setClass(this, CommentViewActivity.class);
		i.putExtra("EXTRA_ID", newsId);
		i.putExtra("EXTRA_TYPE", 5);
		i.putExtra("EXTRA_PARENT", true);
		startActivity(i);
	}
}
