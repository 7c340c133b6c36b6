/*
 * Dialog-styled screen with three rows for large, normal and small news text; each row has its own
 * click listener and icon. A quarter second after setup a refresher holding this activity is
 * posted, and saveFontSize stores a chosen size through a background task.
 */
package cn.com.Dorsaza.Android.MobileRadio.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.Dorsaza.Android.MobileRadio.Activity.base.DialogActivity;
import cn.com.Dorsaza.Android.MobileRadio.R;

public class NewsFontSizeActivity extends DialogActivity
{
	private RelativeLayout	largeLayout, normalLayout, smallLayout;
	/**
	 * The icons are package-visible, so the listeners and refresher, which receive this activity,
	 * can reach them.
	 */
	ImageView				largeIcon, normalIcon, smallIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.createLayout(savedInstanceState, R.layout.activity_news_fontsize);

		initViews();
	}

	private void initViews()
	{
		getController().setMode(1);

		largeLayout = (RelativeLayout) findViewById(R.id.layoutNewsFontSizeLarge);
		normalLayout = (RelativeLayout) findViewById(R.id.layoutNewsFontSizeNormal);
		smallLayout = (RelativeLayout) findViewById(R.id.layoutNewsFontSizeSmall);
		largeIcon = (ImageView) findViewById(R.id.imageNewsFontSizeLarge);
		normalIcon = (ImageView) findViewById(R.id.imageNewsFontSizeNormal);
		smallIcon = (ImageView) findViewById(R.id.imageNewsFontSizeSmall);

		largeLayout.setOnClickListener(new NewsFontSizeLargeListener(this));
		normalLayout.setOnClickListener(new NewsFontSizeNormalListener(this));
		smallLayout.setOnClickListener(new NewsFontSizeSmallListener(this));

		showCurrentSize();
	}

	private void showCurrentSize()
	{
		// new Handler() binds to the UI thread's looper, so the refresher runs there 250 ms later.
		new Handler().postDelayed(new NewsFontSizeRefresher(this), 250);
	}

	final void saveFontSize(int size)
	{
		new FontSizeSaveTask(this, size).executeTask();
	}
}
